/*
 * Clickable frame that inflates an album button layout and, when tapped, opens the system image
 * picker if read access to external storage is granted, or else asks for that permission. The
 * constructor's Context must be an Activity, because both the picker launch and the permission
 * request cast it. Request code 1 marks the picker result and 0 the permission request, so the
 * host activity's callbacks must match on these numbers. A PickListener can be set through
 * setResultListener.
 */
package com.meituan.android.bus.scanqr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 打开相册
 */
public class AlbumView extends FrameLayout implements View.OnClickListener {
    Context context;
    /**
     * Set on each tap without permission to whether the system advises showing an explanation
     * before asking again.
     */
    boolean shouldShowRationale;
    PickListener resultListener;
    public AlbumView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AlbumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AlbumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot is true, so the inflated views are added as children of this frame.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_album_button, this, true);
        this.setOnClickListener(this);
    }


    /**
     * 打开相册
     */
   void getPicFromAlbum(){
        // ACTION_PICK on the external images collection lets the user choose one image, and the
        // choice comes back to the activity's onActivityResult under request code 1.
        Intent intent= new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            ((Activity)context).startActivityForResult(intent, 1);
        } catch (android.content.ActivityNotFoundException ex) {
            // When no app can handle the pick intent, the exception is caught, so the tap ends
            // without a crash.
            ex.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        boolean permission= ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if(permission){
            getPicFromAlbum();
        }else {
            // Read before requesting, so the value reflects the state before this new request is
            // shown.
            shouldShowRationale=ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions((Activity) context,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    public void setResultListener(PickListener listener){
        this.resultListener=listener;
    }
    /**
     * Callback type for a picked image, passed as a String.
     */
    public interface PickListener{
        public void onImagePicked(String data);
    };
}
