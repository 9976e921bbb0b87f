/*
 * Dialog button handler that keeps the enclosing AlbumView and an Activity, and on click opens the
 * system app-details settings screen for that activity's package.
 */
package com.meituan.android.bus.scanqr;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class AlbumView$1 implements DialogInterface.OnClickListener {
    final /* synthetic */ AlbumView albumView;
    final /* synthetic */ Activity activity;

    AlbumView$1(AlbumView albumView, Activity activity) {
        this.albumView = albumView;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface res, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a package-scheme URI from the package name with no fragment; the
        // settings action uses it to choose which app's details to show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), (String)null));
        this.activity.startActivity(intent);
    }
}
