/*
 * Dialog button handler that keeps the enclosing AlbumView and on click only dismisses the dialog
 * that was clicked.
 */
package com.meituan.android.bus.scanqr;

import android.content.DialogInterface;

final class AlbumView$2 implements DialogInterface.OnClickListener {
    final /* synthetic */ AlbumView albumView;
    AlbumView$2(AlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final void onClick(DialogInterface res, int which) {
        res.dismiss();
    }
}
