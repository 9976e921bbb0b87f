/*
 * Glide CustomTarget that reduces a successful load to a single onIconLoaded call. Failures are
 * not passed on.
 */
package com.meituan.android.bus.utils.debug;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for an icon: onIconLoaded gets the drawable once it has loaded.
 */
public abstract class IconLoadCallback extends CustomTarget<Drawable> {

    public abstract void onIconLoaded(@NonNull Drawable icon);

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The drawable is passed on as is; the transition is not used.
        onIconLoaded(resource);
    }

    /**
     * Glide may reuse the drawable after this call. A subclass that keeps it must drop it on its
     * own, because nothing here does.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
