/*
 * Handles WebView download requests: onDownloadStart shows a confirmation dialog with the guessed
 * file name and size. Confirming asks for external-storage write permission before startDownload
 * enqueues the file with the system DownloadManager into the public Downloads directory.
 * startDownload registers downloadReceiver once on the application context, guarded by
 * receiverRegistered, and hands the URL to a viewing app through the host if enqueueing throws.
 * When a download completes, the receiver resolves the finished file, settles on a MIME type and
 * launches an app to open it, using the install action for APKs.
 */
package com.meituan.android.bus.external.web.utils;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.system.Os;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.permission.PermissionApply;
import com.meituan.android.bus.external.web.permission.PermissionCallBack;
import com.meituan.android.bus.external.web.permission.PermissionInfo;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WebDownloadListener implements DownloadListener {
    private ISuperWebHost webHost;
    transient Context pageContext;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient InputStream tempStream;
    transient InputStream fileStream;
    transient Calendar calendar = Calendar.getInstance();
    transient Long delayMillis = 10L;
    transient TextView messageView;

    /**
     * Set true only after registerReceiver returns normally and never cleared afterwards, so the
     * receiver is registered at most once per listener; a failed attempt leaves it false and the
     * next download retries.
     */
    private boolean receiverRegistered;
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any failure below, from a missing provider path to no app able to open the file,
            // lands in the outer Throwable catch, and the finished download is then left unopened.
            try {
                if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    return;
                }
                // A broadcast without the id extra yields the default -1 and is ignored.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId == -1) {
                    return;
                }
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                if (dm == null) {
                    return;
                }
                String real_path = null;
                Cursor cursor = dm.query(query);
                if (cursor != null) {
                    try {
                        // The query is filtered to one id, so only the first row is read; an empty
                        // result or any status other than successful returns early, and the
                        // finally block closes the cursor on every path.
                        if (cursor.moveToFirst()) {
                            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                                // Below Android N the local path comes straight from the row; on N
                                // and above it is recovered further down from an open file
                                // descriptor.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                                    real_path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // 下载之后直接打开
                Intent i = new Intent();
                // The receiver's context is not an Activity, so the new-task flag is required to
                // start an activity from it.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setAction(Intent.ACTION_VIEW);
                Uri infile;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    infile = Uri.fromFile(new File(real_path));
                } else {
                    // On N and above a file URI cannot be handed to another app, so a FileProvider
                    // content URI with a read grant is used instead.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Opens the downloaded file and reads the /proc/self/fd link for its
                    // descriptor, which resolves to the file's absolute path, e.g. descriptor 57
                    // gives /proc/self/fd/57. getUriForFile then needs a provider registered under
                    // the package name plus ".kfp" whose paths cover that file, or it throws.
                    real_path = Os.readlink("/proc/self/fd/" + dm.openDownloadedFile(downloadId).getFd());
                    infile = FileProvider.getUriForFile(context, context.getPackageName() + ".kfp", new File(real_path));
                }
                String type = dm.getMimeTypeForDownloadedFile(downloadId);
                // A generic binary type is replaced by the type for the file's extension, e.g. a
                // path ending in report.pdf gives pdf and then application/pdf. If the extension
                // maps to no type the file is not opened; with no extension the generic type is
                // kept.
                if ("application/octet-stream".equalsIgnoreCase(type)) {
                    String url_path = android.webkit.MimeTypeMap.getFileExtensionFromUrl(real_path);
                    if (!TextUtils.isEmpty(url_path)) {
                        type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(url_path);
                        if (TextUtils.isEmpty(type)) {
                            return;
                        }
                    }
                }
                // APK files get the install action so the system installer handles them rather
                // than a viewer.
                if ("application/vnd.android.package-archive".equalsIgnoreCase(type)) {
                    i.setAction(Intent.ACTION_INSTALL_PACKAGE);
                }
                i.setDataAndType(infile, type);
                context.startActivity(i);
            } catch (Throwable ignore) {
            }
        }
    };

    /**
     * The host is queried for context and activity each time they are needed rather than caching
     * them here.
     */
    public WebDownloadListener(ISuperWebHost webHost) {
        this.webHost = webHost;
    }


    /**
     * Static and independent of the host; always returns null after building throwaway TextViews
     * and timestamps.
     */
    public static Object createDialogContent() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }
    private static int buildTitle() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        return 0;
    }
    static void buildSampleViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }
    private Object createFallbackContent() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }
    /**
     * Always returns 0 after one timestamp and one TextView.
     */
    private static int buildFooter() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return 0;
    }


    private void startDownload(String url, String contentType, String filename) {
        try {
            // Registration happens lazily on the first download, on the application context rather
            // than the page's Activity. A registration failure is swallowed and the download still
            // proceeds.
            if (!receiverRegistered) {
                try {
                    IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                    webHost.getContext().getApplicationContext().registerReceiver(downloadReceiver, filter);
                    receiverRegistered = true;
                } catch (Throwable ignore) {
                    receiverRegistered = false;
                }
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(contentType);
            // The notification stays visible during the download and after it finishes, and the
            // file lands in the public Downloads directory under the guessed name.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
            request.allowScanningByMediaScanner();
            DownloadManager dm = (DownloadManager) webHost.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } catch (Exception ex) {
            openUrl(url);
        }
    }

    /**
     * Asks the host to start whatever activity handles ACTION_VIEW for the URL; if parsing or
     * launching throws, nothing happens.
     */
    private void openUrl(String url) {
        try {
            Uri downloadUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, downloadUrl);
            webHost.startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    private void downloadWithPermission(final String url, final String contentType, final String filename) {
        // The host activity must be a FragmentActivity for this cast. The loop acts once per
        // returned entry, so each granted entry starts a download and each denied one shows a
        // toast.
        PermissionApply.applyPermission((FragmentActivity) webHost.getActivity(), Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                new PermissionCallBack() {
                    @Override
                    public void onRequestPermissionsResult(List<PermissionInfo> callBackList) {
                        for (PermissionInfo permissionInfo : callBackList) {
                            if (!permissionInfo.granted) {
                                ToastUtils.showToast(webHost.getActivity(), "未给予相关权限");
                            } else {
                                startDownload(url, contentType, filename);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, final String contentType, long contentLength) {
        // The name is guessed from the URL, the Content-Disposition header and the MIME type, and
        // is reused as the destination file name.
        final String filename = URLUtil.guessFileName(url, contentDisposition, contentType);
        // Size is kept in hundredths of a megabyte using integer division, so it is truncated, not
        // rounded: 1,500,000 bytes gives 150,000,000 / 1024 = 146,484, then / 1024 = 143, shown as
        // 1.43M. A length of -1 gives -100 / 1024 = 0, and any length under 10,486 bytes also ends
        // at 0; both show as unknown.
        long bytes = contentLength * 100 / 1024 / 1024;
        double mb = (double) bytes / 100;

        String msg = "文件:" + filename + "\n大小:";
        msg += mb > 0 ? mb + "M" : "未知";

        // Nothing is downloaded until the positive button is pressed, and cancelling only
        // dismisses the dialog. The dialog is built on the host's context, which has to be able to
        // show a window.
        new AlertDialog.Builder(webHost.getContext()).setMessage(msg).setTitle("下载确认").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                downloadWithPermission(url, contentType, filename);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).create().show();
    }

    /**
     * Returns the same instance startDownload registers, which is the one an unregisterReceiver
     * call on the application context needs.
     */
    public BroadcastReceiver getDownloadReceiver() {
        return downloadReceiver;
    }

    public boolean isReceiverRegistered() {
        return receiverRegistered;
    }

}
