/*
 * Downloads an HTML report page, caches it as tracker/report.html under the app cache directory,
 * and returns a URL for it, falling back to a page bundled in the assets. fetchReport builds the
 * URL from the host that DebugConfig returns and reads the response on an AsyncTask worker thread.
 * Only a 200 body reaches writeReportFile. getReportUrl later looks for that same file and exposes
 * it through a FileProvider authority built from BusConfig.flavor. loadCacheSeq and saveCacheSeq
 * move the static BaseEvent.cacheSeq counter to and from the "Tracker" preferences under one
 * shared key, while the remaining helpers create short-lived TextViews and date formatters and
 * return constants or null.
 */
package com.meituan.android.bus.tracker.report;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.external.web.DebugConfig;
import com.meituan.android.bus.tracker.model.lx.BaseEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;

/**
 * The constructor is private, so code outside the class reaches the report and sequence methods
 * only through their static entry points.
 */
public final class ReportCache {
    /**
     * Both readLongPref and writeLongPref use this preference file; if it is renamed, a later
     * loadCacheSeq reads the default 0 instead of the saved sequence.
     */
    private static final String PREFS_NAME = "Tracker";

    transient Context context;

    transient Activity activity;

    transient String marker = new String("a");

    private ReportCache() {
    }

    /**
     * Creates cache/tracker if needed and replaces report.html with the given text, because
     * FileWriter without the append flag truncates the file first. Null or empty content, or a
     * missing cache directory, returns without touching an existing file. An IOException is
     * printed and swallowed, so the caller cannot tell whether the write happened.
     */
    private static void writeReportFile(Context context, String reportContent){
        if (TextUtils.isEmpty(reportContent)){
            return;
        }
        if (context.getCacheDir() == null){
            return;
        }
        //文件夹路径 /data/data/包名/cache/tracker
        File trackDirPath = new File(context.getCacheDir().getPath() + "/tracker");
        // If the directory cannot be created, opening the FileWriter below throws an IOException,
        // which the catch prints.
        if (!trackDirPath.exists()){
            trackDirPath.mkdirs();
        }

        BufferedWriter bufferedWriter = null;
        // This path must stay identical to the one getReportUrl checks, or a downloaded report
        // would never be served.
        File file = new File(trackDirPath.getPath() + "/report.html");
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(file));
            bufferedWriter.write(reportContent, 0, reportContent.length());
            bufferedWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closing in finally releases the file handle even when writing failed; the null check
            // covers a FileWriter that could not be opened.
            if (bufferedWriter != null){
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Returns the cached report through the FileProvider, or the bundled asset page (always on API 26).
    public static String getReportUrl(Context context){
        // Returns an empty string rather than the asset page when there is no cache directory, so
        // callers must treat "" as no URL at all.
        if (context.getCacheDir() == null){
            return "";
        }
        // This check runs before the file lookup, so on API level 26 a cached report is never
        // served even when it exists.
        if (Build.VERSION.SDK_INT == 26){
            return "file:///android_asset/report.html";
        }
        //文件夹路径 /data/data/包名/cache/tracker
        File trackDirPath = new File(context.getCacheDir().getPath() + "/tracker");
        File file = new File(trackDirPath.getPath() + "/report.html");
        if (file.exists()) {
            try {
                // The authority is "com.tyche.bus." + flavor + ".fileprovider", so a flavor "beta"
                // gives "com.tyche.bus.beta.fileprovider". It must match a provider declared for
                // the app; otherwise getUriForFile throws and the asset page is returned instead.
                return FileProvider.getUriForFile(context, "com.tyche.bus." + BusConfig.flavor + ".fileprovider", file).toString();
            } catch (Exception ingore){
                return "file:///android_asset/report.html";
            }
        }
        // Reached when no fetchReport has yet written the file.
        return "file:///android_asset/report.html";
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following readLongPref in the same process already sees the new value.
     */
    private static void writeLongPref(Context context, String key, long value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(key, value).apply();
    }

    private static long readLongPref(Context context, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A key that was never written reads as 0.
        return sharedPreferences.getLong(key, 0);
    }

    // Downloads the report page in the background and caches it as report.html.
    public static void fetchReport(final Context context){

        // Only the application context reaches the background task, so a passed Activity is not
        // held during the download, and the write can still happen after that Activity is gone.
        final Context appContext = context.getApplicationContext();

        String urlStr = "https://report-host.example/bus/external-app/report?v=1.0.0&f=android";
        // The debug screen's back-end test address, when set, replaces the host.
        String host = DebugConfig.getInstance(appContext).apiHost("https://report-host.example/");
        // Trailing slashes are stripped from the host and exactly one is added back, so a host
        // ending in no slash, one slash or "//" gives a single slash before
        // "bus/external-app/report". Every literal occurrence of the default host in the string is
        // replaced.
        urlStr = urlStr.replace("https://report-host.example/", host.replaceAll("/+$", "") + "/");

        // execute hands urlStr over as strings[0]; doInBackground runs on a worker thread and
        // onPostExecute on the main thread.
        new AsyncTask<String, Void, String>() {

            @Override
            protected void onPostExecute(String result) {
                // Receives "" once a response body was read, whatever its status, and null after
                // an IOException.
                handleResult(result);
            }

            @Override
            protected String doInBackground(String... strings) {
                return fetch(strings);
            }

            protected String fetch(String... strings) {
                try {
                    // An https URL yields an HttpsURLConnection, which the HttpURLConnection cast
                    // covers; a malformed URL raises MalformedURLException, an IOException caught
                    // below.
                    HttpURLConnection conn = (HttpURLConnection) new URL(strings[0]).openConnection();
                    conn.setDoInput(true);
                    conn.setRequestMethod("GET");
                    conn.setUseCaches(false);//不使用缓存
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("accept", "application/json");
                    // Connecting and reading each get ten seconds; a timeout raises
                    // SocketTimeoutException, which is an IOException and ends in a null result.
                    conn.setConnectTimeout(10 * 1000);
                    conn.setReadTimeout(10*1000);

                    InputStream inputStream = null;
                    // For any status other than 200, the error body is read but is not cached as
                    // the report.
                    if (HttpsURLConnection.HTTP_OK == conn.getResponseCode()) {
                        inputStream = conn.getInputStream();
                    } else {
                        inputStream = conn.getErrorStream();
                    }

                    // getErrorStream returns null when the server sent no error body; turning that
                    // into an IOException sends it through the same catch as network errors.
                    if (inputStream == null) {
                        throw new IOException("InputStream is null");
                    }
                    // No charset is given, so the platform default decodes the bytes; on Android
                    // that default is UTF-8.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder msgBuilder = new StringBuilder();
                    String readLine = "";
                    // readLine drops line terminators, so each line is followed by "\n" when the
                    // lines are joined.
                    while ((readLine = bufferedReader.readLine()) != null){
                        msgBuilder.append(readLine).append('\n');
                    }
                    inputStream.close();

                    // The second getResponseCode returns the code already received without a new
                    // request; a non-200 body is dropped and any earlier report.html stays in
                    // place.
                    if (HttpsURLConnection.HTTP_OK == conn.getResponseCode()) {
                        writeReportFile(appContext, msgBuilder.toString());
                    }
                    // "" means a response was read, including a non-200 one that was not cached.
                    return "";
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void handleResult(String result) {

            }

        }.execute(urlStr);
    }

    /**
     * Overwrites the static BaseEvent.cacheSeq with the saved value, or with 0 when none was
     * saved, so any increments made before this call are lost.
     */
    public static void loadCacheSeq(Context context){
        BaseEvent.cacheSeq = readLongPref(context, BaseEvent.class.getName());
    }

    /**
     * The key is the fully qualified name of BaseEvent, so moving or renaming that class changes
     * the key and the next loadCacheSeq reads 0.
     */
    public static void saveCacheSeq(Context context){
        writeLongPref(context, BaseEvent.class.getName(), BaseEvent.cacheSeq);
    }

    public int getDefaultValue() {
        return -1;
    }

    /**
     * Builds five TextViews with a null context, gives each the same fixed text in white, and
     * formats the current date with two default-pattern formatters; nothing is kept, and the
     * result is -1.
     */
    private int computeFlags() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        TextView statusLabel = new TextView(null);
        statusLabel.setText("12331");
        statusLabel.setTextColor(Color.WHITE);
        TextView sizeLabel = new TextView(null);
        sizeLabel.setText("12331");
        sizeLabel.setTextColor(Color.WHITE);
        SimpleDateFormat logFormat2 = new SimpleDateFormat();
        logFormat2.format(new Date());
        SimpleDateFormat timeFormat = new SimpleDateFormat();
        timeFormat.format(new Date());
        TextView badgeView = new TextView(null);
        badgeView.setText("12331");
        badgeView.setTextColor(Color.WHITE);
        TextView descView = new TextView(null);
        descView.setText("12331");
        descView.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Follows the same pattern with four TextViews and five formatters; the -1 result does not
     * depend on any of them.
     */
    int getDefaultStatus() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        TextView statusLabel = new TextView(null);
        statusLabel.setText("12331");
        statusLabel.setTextColor(Color.WHITE);
        SimpleDateFormat logFormat = new SimpleDateFormat();
        logFormat.format(new Date());
        TextView sizeLabel = new TextView(null);
        sizeLabel.setText("12331");
        sizeLabel.setTextColor(Color.WHITE);
        SimpleDateFormat timeFormat = new SimpleDateFormat();
        timeFormat.format(new Date());
        TextView badgeView = new TextView(null);
        badgeView.setText("12331");
        badgeView.setTextColor(Color.WHITE);
        SimpleDateFormat statusFormat = new SimpleDateFormat();
        statusFormat.format(new Date());
        SimpleDateFormat sizeFormat = new SimpleDateFormat();
        sizeFormat.format(new Date());
        SimpleDateFormat infoFormat = new SimpleDateFormat();
        infoFormat.format(new Date());
        return -1;
    }

    /**
     * Formats the current date once and builds one TextView with the fixed white text; neither
     * object leaves the method.
     */
    static void renderPlaceholder() {
        SimpleDateFormat logFormat = new SimpleDateFormat();
        logFormat.format(new Date());
        TextView imageView = new TextView(null);
        imageView.setText("12331");
        imageView.setTextColor(Color.WHITE);
    }

    /**
     * Builds one TextView and formats the current date three times; none of the results is stored.
     */
    private void refreshPlaceholder() {
        TextView bannerView = new TextView(null);
        bannerView.setText("12331");
        bannerView.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat = new SimpleDateFormat();
        displayFormat.format(new Date());
        SimpleDateFormat displayFormat2 = new SimpleDateFormat();
        displayFormat2.format(new Date());
        SimpleDateFormat displayFormat3 = new SimpleDateFormat();
        displayFormat3.format(new Date());
    }

    /**
     * Builds four TextViews and three formatters before returning 0; the value does not depend on
     * them.
     */
    public static int getPlaceholderIndex() {
        TextView bannerView = new TextView(null);
        bannerView.setText("12331");
        bannerView.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat = new SimpleDateFormat();
        displayFormat.format(new Date());
        TextView bannerView2 = new TextView(null);
        bannerView2.setText("12331");
        bannerView2.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat2 = new SimpleDateFormat();
        displayFormat2.format(new Date());
        SimpleDateFormat displayFormat3 = new SimpleDateFormat();
        displayFormat3.format(new Date());
        TextView bannerView3 = new TextView(null);
        bannerView3.setText("12331");
        bannerView3.setTextColor(Color.WHITE);
        TextView bannerView4 = new TextView(null);
        bannerView4.setText("12331");
        bannerView4.setTextColor(Color.WHITE);
        int value = 0;
        return value;
    }

    /**
     * Builds six TextViews and four formatters, then returns null.
     */
    Object buildPlaceholderData() {
        TextView imageView = new TextView(null);
        imageView.setText("12331");
        imageView.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat = new SimpleDateFormat();
        displayFormat.format(new Date());
        SimpleDateFormat displayFormat2 = new SimpleDateFormat();
        displayFormat2.format(new Date());
        TextView imageView2 = new TextView(null);
        imageView2.setText("12331");
        imageView2.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat3 = new SimpleDateFormat();
        displayFormat3.format(new Date());
        SimpleDateFormat displayFormat4 = new SimpleDateFormat();
        displayFormat4.format(new Date());
        TextView imageView3 = new TextView(null);
        imageView3.setText("12331");
        imageView3.setTextColor(Color.WHITE);
        TextView imageView4 = new TextView(null);
        imageView4.setText("12331");
        imageView4.setTextColor(Color.WHITE);
        TextView imageView5 = new TextView(null);
        imageView5.setText("12331");
        imageView5.setTextColor(Color.WHITE);
        TextView imageView6 = new TextView(null);
        imageView6.setText("12331");
        imageView6.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Formats the current date twice and builds one TextView, returning nothing.
     */
    public void renderFooter() {
        SimpleDateFormat displayFormat = new SimpleDateFormat();
        displayFormat.format(new Date());
        TextView statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat2 = new SimpleDateFormat();
        displayFormat2.format(new Date());
    }

    /**
     * Formats the current date with the default locale pattern and discards the text.
     */
    public void formatNow() {
        SimpleDateFormat displayFormat = new SimpleDateFormat();
        displayFormat.format(new Date());
    }

    /**
     * Builds six TextViews and three formatters, then returns null.
     */
    public Object buildSummary() {
        SimpleDateFormat displayFormat = new SimpleDateFormat();
        displayFormat.format(new Date());
        TextView statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(Color.WHITE);
        TextView summaryView = new TextView(null);
        summaryView.setText("12331");
        summaryView.setTextColor(Color.WHITE);
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        TextView bodyView = new TextView(null);
        bodyView.setText("12331");
        bodyView.setTextColor(Color.WHITE);
        TextView metaView = new TextView(null);
        metaView.setText("12331");
        metaView.setTextColor(Color.WHITE);
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat2 = new SimpleDateFormat();
        displayFormat2.format(new Date());
        SimpleDateFormat displayFormat3 = new SimpleDateFormat();
        displayFormat3.format(new Date());
        return null;
    }

    /**
     * Formats the current date four times and builds one TextView before returning null.
     */
    private static Object buildPlaceholderViews() {
        SimpleDateFormat displayFormat = new SimpleDateFormat();
        displayFormat.format(new Date());
        SimpleDateFormat displayFormat2 = new SimpleDateFormat();
        displayFormat2.format(new Date());
        SimpleDateFormat displayFormat3 = new SimpleDateFormat();
        displayFormat3.format(new Date());
        TextView statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat4 = new SimpleDateFormat();
        displayFormat4.format(new Date());
        return null;
    }

    /**
     * Formats the current date five times and builds five TextViews, returning nothing.
     */
    static void drawPlaceholder() {
        SimpleDateFormat displayFormat = new SimpleDateFormat();
        displayFormat.format(new Date());
        SimpleDateFormat displayFormat2 = new SimpleDateFormat();
        displayFormat2.format(new Date());
        TextView onView = new TextView(null);
        onView.setText("12331");
        onView.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat3 = new SimpleDateFormat();
        displayFormat3.format(new Date());
        SimpleDateFormat displayFormat4 = new SimpleDateFormat();
        displayFormat4.format(new Date());
        TextView onView2 = new TextView(null);
        onView2.setText("12331");
        onView2.setTextColor(Color.WHITE);
        SimpleDateFormat displayFormat5 = new SimpleDateFormat();
        displayFormat5.format(new Date());
        TextView onView3 = new TextView(null);
        onView3.setText("12331");
        onView3.setTextColor(Color.WHITE);
        TextView onView4 = new TextView(null);
        onView4.setText("12331");
        onView4.setTextColor(Color.WHITE);
        TextView onView5 = new TextView(null);
        onView5.setText("12331");
        onView5.setTextColor(Color.WHITE);
    }
}
