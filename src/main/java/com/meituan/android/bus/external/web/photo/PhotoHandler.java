/*
 * Serves a JavaScript bridge call that lets a web page take a photo, pick an image or pick a
 * video, and sends the result back to the page. exec stores the request options and starts a
 * permission request; once it is granted, the camera or a picker activity is launched, and
 * onActivityResult turns the returned item into a URI. Depending on returnType, the URI string is
 * returned at once, or the image is decoded, rotated, scaled and Base64-encoded on a pool thread,
 * or the video is compressed and returned with its duration and first frame. Options and camera
 * state live in fields that a later exec call overwrites, and one shared progress dialog covers
 * the background work.
 */
package com.meituan.android.bus.external.web.photo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.permission.PermissionApply;
import com.meituan.android.bus.external.web.permission.PermissionCallBack;
import com.meituan.android.bus.external.web.permission.PermissionInfo;
import com.meituan.android.bus.external.web.photo.video.VideoTasks;
import com.meituan.android.bus.external.web.utils.FileUtils;
import com.meituan.android.bus.external.web.utils.ThreadDispatcher;
import com.meituan.android.bus.external.web.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge handler whose state spans two callbacks: exec and the camera launch write the fields, and
 * onActivityResult reads them when the launched activity returns.
 */
public class PhotoHandler extends BaseHandler {
    private static final String SOURCE_VIDEO = "video";
    private static final String SOURCE_CAMERA = "camera";
    private static final String SOURCE_GALLERY = "gallery";
    /**
     * Request code for gallery and video picks; onActivityResult compares it against
     * REQUEST_CODE_CAMERA to choose how to build the URI.
     */
    private static final int REQUEST_CODE_PICK = 221;
    private static final int REQUEST_CODE_CAMERA = 222;
    private static final String PHOTO_INFOS = "photoInfos";
    transient Long timeoutSeconds = 10L;
    transient Calendar calendar = Calendar.getInstance();
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * URI handed to the camera app, kept until onActivityResult consumes it and resets it to null.
     */
    private Uri cameraUri;
    private int count;
    private boolean ensureUpright;
    private int width;
    private int height;
    private int maxWidth;
    private int maxHeight;
    private String returnType;
    /**
     * File the camera writes into; its length decides whether a capture produced anything, and its
     * path is used to read rotation.
     */
    private File cameraFile;
    /**
     * JPEG quality for Base64 output, 100 unless the page sends another value.
     */
    private int quality;
    private String source;
    private ProgressDialog progressDialog;
    /**
     * Set in the constructor and used for every FileProvider URI, so it must match the provider
     * declared by the app.
     */
    private String fileProviderAuthority;

    transient TextView titleView;
    transient TextView labelView;
    transient Button confirmButton;
    transient TextView hintView;
    transient Button actionButton;

    private void requestCameraPermission() {
        if (getActivity() == null) {
            return;
        }
        // Asks for CAMERA; the camera is only opened from inside the callback, after the result is
        // known.
        PermissionApply.applyPermission((FragmentActivity) getActivity(), Collections.singletonList("android.permission.CAMERA"), new PermissionCallBack() {
            @Override
            public void onRequestPermissionsResult(List<PermissionInfo> permissionInfoList) {
                // The host activity may be gone by the time permission results arrive, and both
                // FileProvider and openCamera need it.
                if (getActivity() == null) {
                    return;
                }
                boolean isAllGranted = true;
                // A single denied entry blocks the feature; an empty list leaves isAllGranted
                // true.
                for (PermissionInfo permissionInfo : permissionInfoList) {
                    if (!permissionInfo.granted) {
                        isAllGranted = false;
                    }
                }
                if (!isAllGranted) {
                    ToastUtils.showToast(context, "请赋予相关权限才可以使用本功能...");
                } else {
                    // Captures go to the external cache directory, created on first use.
                    File dir = new File(context.getExternalCacheDir().getPath() + "/BusTychePhoto");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // A name of the form photo_<millis>.jpg makes each capture a new file, so an
                    // earlier photo is not overwritten.
                    cameraFile = new File(dir.getPath() + "/photo_" + System.currentTimeMillis() + ".jpg");
                    Uri uri = Uri.fromFile(cameraFile);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(getActivity(), fileProviderAuthority, cameraFile);
                    }
                    // Saved so onActivityResult can return the same URI that the camera wrote to.
                    cameraUri = uri;
                    ImageUtils.openCamera(getActivity(), cameraUri, REQUEST_CODE_CAMERA);
                }
            }
        });
    }

    private void showProgressDialog() {
        // Hides a dialog that is already showing before reusing the single instance, so repeated
        // calls never stack dialogs.
        dismissProgressDialog();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("正在处理,请稍后...");
            // Not cancelable, so the dialog stays until the background work dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public int countPreviewItems() {
        String a1 = new SimpleDateFormat().format(new Date());
        String a2= new SimpleDateFormat().format(new Date());
        String a3 = new SimpleDateFormat().format(new Date());
        return -1;

    }

    public static void buildLabelView(){
        new SimpleDateFormat().format(new Date());

        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);


    }

    static void buildOverlayViews(){

        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);

        TextView labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(Color.WHITE);

        TextView confirmView = new TextView(null);
        confirmView.setText("12331");
        confirmView.setTextColor(Color.WHITE);

        TextView messageView = new TextView(null);
        messageView.setText("12331");
        messageView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView hintView = new TextView(null);
        hintView.setText("12331");
        hintView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

    }

    static Object createDummyViews(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView d1 = new TextView(null);
        d1.setText("12331");
        d1.setTextColor(Color.WHITE);

        TextView d2 = new TextView(null);
        d2.setText("12331");
        d2.setTextColor(Color.WHITE);

        TextView d3 = new TextView(null);
        d3.setText("12331");
        d3.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());


        TextView dd3 = new TextView(null);
        dd3.setText("12331");
        dd3.setTextColor(Color.WHITE);
        return null;
    }

    private int buildPlaceholderViews() {
        TextView d1 = new TextView(null);
        d1.setText("12331");
        d1.setTextColor(Color.WHITE);

        TextView d2 = new TextView(null);
        d2.setText("12331");
        d2.setTextColor(Color.WHITE);

        return -1;
    }
    static void  createPreviewViews(){
        TextView d1 = new TextView(null);
        d1.setText("12331");
        d1.setTextColor(Color.WHITE);

        TextView d2 = new TextView(null);
        d2.setText("12331");
        d2.setTextColor(Color.WHITE);

        TextView d3 = new TextView(null);
        d3.setText("12331");
        d3.setTextColor(Color.WHITE);
    }

    public static int buildStubViews(){
        new SimpleDateFormat().format(new Date());
        TextView d1 = new TextView(null);
        d1.setText("12331");
        d1.setTextColor(Color.WHITE);

        TextView d2 = new TextView(null);
        d2.setText("12331");
        d2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView d3 = new TextView(null);
        d3.setText("12331");
        d3.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView d4 = new TextView(null);
        d4.setText("12331");
        d4.setTextColor(Color.WHITE);

        TextView d5 = new TextView(null);
        d5.setText("12331");
        d5.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView d6 = new TextView(null);
        d6.setText("12331");
        d6.setTextColor(Color.WHITE);

        TextView d7 = new TextView(null);
        d7.setText("12331");
        d7.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * pickType 0 picks images and any other value picks videos; the result arrives in
     * onActivityResult under REQUEST_CODE_PICK.
     */
    private void pickMedia(int pickType) {
        if (getActivity() == null) {
            return;
        }
        // Reading the picked file by path needs READ_EXTERNAL_STORAGE; a denial shows a toast and
        // nothing is launched.
        PermissionApply.applyPermission((FragmentActivity) getActivity(), Collections.singletonList("android.permission.READ_EXTERNAL_STORAGE"), new PermissionCallBack() {
            @Override
            public void onRequestPermissionsResult(List<PermissionInfo> permissionInfoList) {
                boolean isAllGranted = true;
                for (PermissionInfo permissionInfo : permissionInfoList) {
                    if (!permissionInfo.granted) {
                        isAllGranted = false;
                    }
                }
                if (!isAllGranted) {
                    ToastUtils.showToast(context, "您需要赋予权限才可以使用本功能...");
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    // Images are filtered with an image MIME type, while videos are selected only
                    // by the video content URI.
                    if (pickType == 0) {
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    } else {
                        intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    }
                    getSuperWebHost().startActivityForResult(intent, REQUEST_CODE_PICK);
                }
            }
        });
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // optString returns an empty string when source is missing, so an absent or unknown source
        // falls through to the camera branch.
        source = bridgeTransferData.argsJson.optString("source");
        if (SOURCE_CAMERA.equals(source)) {
            requestCameraPermission();
        } else if (SOURCE_GALLERY.equals(source)) {
            pickMedia(0);
        } else if (SOURCE_VIDEO.equals(source)) {
            pickMedia(1);
        } else {
            requestCameraPermission();
        }
        // Options are read after the launch call; absent keys give count 1, returnType "localId",
        // quality 100, and 0 for each size limit.
        count = bridgeTransferData.argsJson.optInt("count", 1);
        ensureUpright = bridgeTransferData.argsJson.optBoolean("ensureUpright", false);
        returnType = bridgeTransferData.argsJson.optString("returnType", "localId");
        width = bridgeTransferData.argsJson.optInt("width");
        height = bridgeTransferData.argsJson.optInt("height");
        maxWidth = bridgeTransferData.argsJson.optInt("maxWidth");
        maxHeight = bridgeTransferData.argsJson.optInt("maxHeight");
        quality = bridgeTransferData.argsJson.optInt("quality", 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picUri = null;
        Uri uri = null;
        // Gallery or video pick: picUri keeps a file-path URI for rotation and compression, while
        // uri is what the result is built from.
        if (requestCode == REQUEST_CODE_PICK) {
            // A missing intent or data URI ends the request without calling back to the page.
            if (data == null || data.getData() == null) {
                return;
            }
            picUri = Uri.parse(ImageUtils.getPathFromUri(context, data.getData()));
            // On Q and later the picker's content URI is used as-is, on N to P the resolved path
            // is wrapped through FileProvider, and earlier versions use the plain path URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = data.getData();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, fileProviderAuthority, new File(Objects.requireNonNull(picUri.getPath())));
            } else {
                uri = picUri;
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // An empty or missing capture file means nothing was written, so the method returns
            // without a result.
            if (cameraFile != null && cameraFile.length() != 0) {
                if (cameraUri != null) {
                    uri = cameraUri;
                    // Clearing the field means a second delivery of the same result finds
                    // cameraUri null and stops at the null check below.
                    cameraUri = null;
                }
            } else {
                return;
            }

        }

        // Also reached for request codes this handler did not start, which leave uri null.
        if (uri == null) {
            return;
        }

        // Only returnType "base64" loads the media; the video branch depends on source, not on the
        // request code.
        if (TextUtils.equals(returnType, "base64")) {
            if (TextUtils.equals(source, SOURCE_VIDEO)) {
                compressVideo(uri, picUri);
            } else {
                processPhoto(uri, picUri, requestCode);
            }
        } else {
            JSONObject result = new JSONObject();
            JSONArray resultArray = new JSONArray();
            resultArray.put(uri.toString());
            try {
                if (TextUtils.equals("video", source)) {
                    result.put("video", uri.toString());
                } else {
                    result.put(PHOTO_INFOS, resultArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsCallbackSuccess(result);
        }
    }

    // 在对话框中显示图片
    private void showBitmapPreview(Bitmap bitmap) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageBitmap(bitmap);

        new AlertDialog.Builder(getActivity())
                .setView(imageView)
                .create()
                .show();
    }

    // 压缩视频
    private void compressVideo(Uri uri, Uri picUri) {
        // picUri is null for camera results, so this branch cannot compress a captured file.
        if (picUri == null) {
            jsCallbackError("video is null");
            return;
        }

        // Output goes to the internal cache directory under a fixed name, so each compression
        // replaces the previous video.mp4.
        File dir = new File(context.getCacheDir().getPath() + "/BusTycheVideo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir.getPath() + "/video.mp4");
        // The dialog stays up on success until sendVideoResult dismisses it on the UI thread.
        showProgressDialog();
        try {
            VideoTasks.startTaskMode1(picUri.getPath(), file.getPath(), new VideoTasks.VideoCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                    // Duration and first frame are read from the source video at picUri, not from
                    // the compressed file.
                    String duration = ImageUtils.getVideoDuration(picUri.getPath());
                    Bitmap firstFrameBitmap = ImageUtils.extractFrame(picUri.getPath());
                    sendVideoResult(file, duration, firstFrameBitmap);
                }

                @Override
                public void onFailure() {
                    dismissProgressDialog();
                    jsCallbackError("compress video error");
                }

                @Override
                public void onProgress(float percent) {
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while starting the task, which the onFailure callback would
            // not report.
            e.printStackTrace();
            dismissProgressDialog();
            jsCallbackError("compress video error");
        }
    }

    /**
     * 处理照片
     */
    private void processPhoto(Uri uri, Uri picUri, int requestCode) {
        showProgressDialog();
        // Decoding, rotating, scaling and encoding run off the UI thread; only the final callback
        // is posted back.
        ThreadDispatcher.getInstance().executeOnPool(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtils.loadBitmap(uri, context);
                if (bitmap == null) {
                    dismissProgressDialog();
                    jsCallbackError("bitmap is null");
                    return;
                }
                // Camera captures read rotation from cameraFile and picks from the resolved path;
                // if neither applies, degree stays 0.
                if (ensureUpright) {
                    int degree = 0;
                    String path;
                    if (requestCode == REQUEST_CODE_CAMERA) {
                        path = cameraFile.getPath();
                        degree = ImageUtils.readRotation(path);
                    } else {
                        if (picUri != null) {
                            path = picUri.getPath();
                            degree = ImageUtils.readRotation(path);
                        }
                    }
                    // Only a positive degree rotates, so 0 or a negative value keeps the decoded
                    // bitmap unchanged.
                    if (degree > 0) {
                        bitmap = ImageUtils.rotateBitmap(degree, bitmap);
                    }
                }
                // The requested width and height and the max bounds from exec are passed through
                // together.
                bitmap = ImageUtils.scaleBitmap(bitmap, width, height, maxWidth, maxHeight);
                final JSONObject result = new JSONObject();
                JSONArray resultArray = new JSONArray();
                // A single Base64 string in a one-element array, keeping the same photoInfos shape
                // as the URI result.
                resultArray.put(ImageUtils.encodeBitmapToBase64(bitmap, quality));
                try {
                    result.put(PHOTO_INFOS, resultArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The dialog and the JavaScript callback are touched on the UI thread, after the
                // JSON is built on the pool thread.
                getSuperWebHost().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        jsCallbackSuccess(result);
                    }
                });
            }
        });
    }

    // 发送视频
    private void sendVideoResult(File file, String duration, Bitmap firstFrameBitmap) {
        // Reading the compressed file and Base64-encoding it can be slow, so it runs on the pool
        // thread.
        ThreadDispatcher.getInstance().executeOnPool(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                // The first frame is encoded at quality 50 regardless of the page's quality
                // option.
                String firstFrame = ImageUtils.encodeBitmapToBase64(firstFrameBitmap, 50);
                byte[] bytes = FileUtils.readFileBytes(file.getPath());
                String videoData = null;
                if (bytes != null) {
                    // NO_WRAP produces a single line without newline characters, suited to a JSON
                    // string value.
                    videoData = Base64.encodeToString(bytes, Base64.NO_WRAP);
                }
                try {
                    result.put("firstFrame", firstFrame);
                    // If the file could not be read, videoData is null and JSONObject.put with
                    // null removes the key, so the result has no video field.
                    result.put("video", videoData);
                    result.put("duration", duration);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getSuperWebHost().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        jsCallbackSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * Dismissing here keeps the dialog from outliving the host page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    @Override
    public void onRemove() {
        super.onRemove();
        dismissProgressDialog();
    }

    /**
     * The authority is derived from the package name, so a package com.example.app gives
     * com.example.app.fileprovider.
     */
    public PhotoHandler(@NonNull ISuperWebHost webHost) {
        super(webHost);
        fileProviderAuthority = context.getPackageName() + ".fileprovider";
    }
}
