/*
 * Declares the callbacks a web host receives, mirroring a fragment's lifecycle plus back presses,
 * activity and permission results and state saving; whichever fragment, activity or view owns the
 * host forwards them to it.
 */
package com.meituan.android.bus.external.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The lifecycle a web host follows, handed on by its fragment, activity or container view.
 */
public interface ILifecycle {

    /**
     * Receives the owner's Context and its arguments Bundle before any view exists.
     */
    void onCreate(Context context, Bundle bundle);

    /**
     * Returns the host's root view, which the owner places in its own layout.
     */
    View onCreateView(LayoutInflater inflater, ViewGroup container);

    void onViewCreated(View view);

    void onActivityCreated(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onHiddenChanged(boolean hidden);

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onSaveInstanceState(Bundle outState);
}
