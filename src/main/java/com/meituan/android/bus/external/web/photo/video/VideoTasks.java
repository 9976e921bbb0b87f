/*
 * Starts a background video conversion through VideoController and reports its start, progress and
 * outcome to a caller-supplied VideoCallback. Each startTaskModeN method builds a VideoTask
 * carrying a mode number of 1, 2 or 3, executes it with a host and a file name, and returns the
 * running task. Inside the task, onPreExecute reports the start, doInBackground hands both strings
 * and the mode to convertVideo, and a progress listener republishes each value so it reaches the
 * callback on the main thread. The Boolean that convertVideo returns then selects success or
 * failure in onPostExecute.
 */
package com.meituan.android.bus.external.web.photo.video;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoTasks {
    private static final String TAG = "huawei";


    /**
     * The three start methods differ only in the mode number they hand to VideoTask, which passes
     * it unchanged to convertVideo. As with any AsyncTask, execute has to be called on the main
     * thread. The returned task can be cancelled or queried, but it cannot be executed a second
     * time.
     */
    public static VideoTask startTaskMode3(String host, String filename, VideoCallback callback) {
        VideoTask task = new VideoTask(callback, 3);
        // passed as String[] so doInBackground can cast the params back
        task.execute(new String[]{host, filename});
        return task;
    }
    public static VideoTask startTaskMode2(String host, String filename, VideoCallback callback) {
        VideoTask task = new VideoTask(callback, 2);
        task.execute(new String[]{host, filename});
        return task;
    }
    public static VideoTask startTaskMode1(String host, String filename, VideoCallback callback) {
        VideoTask task = new VideoTask(callback, 1);
        task.execute(new String[]{host, filename});
        return task;
    }
    /**
     * Callbacks arrive on the main thread in a fixed order: onStart before the background work
     * begins, then zero or more onProgress calls, then exactly one of onSuccess or onFailure. The
     * final call does not happen if the task is cancelled, because AsyncTask then skips
     * onPostExecute.
     */
    public interface VideoCallback {
        void onFailure();
        void onStart();
        void onSuccess();
        void onProgress(float progress);
    }

    public static void buildDummyLabelQuad() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(0xFFFFFFFF);
        String formattedDate3 = df.format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(0xFFFFFFFF);
        String formattedDate4 = df.format(new Date());
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(0xFFFFFFFF);
        String formattedDate5 = df.format(new Date());
    }

    private static Object buildDummyLabelPair() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        String formattedDate3 = df.format(new Date());
        String formattedDate4 = df.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(0xFFFFFFFF);
        String formattedDate5 = df.format(new Date());
        return null;
    }

    int countDummyRows() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(0xFFFFFFFF);
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(0xFFFFFFFF);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(0xFFFFFFFF);
        String formattedDate2 = df.format(new Date());
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(0xFFFFFFFF);
        String formattedDate3 = df.format(new Date());
        return -1;
    }

    public Object placeholder() {
        return null;
    }

    transient Button button;
    static Object formatDummyLabel() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        String formattedDate3 = df.format(new Date());
        return null;
    }

    public static Object buildDummyLabelEmpty() {
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        return null;
    }

    int measureDummyHeight() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        return -1;
    }

    transient Activity activity;
    private int measureDummyWidth() {
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        String formattedDate3 = df.format(new Date());
        String formattedDate4 = df.format(new Date());
        String formattedDate5 = df.format(new Date());
        return -1;
    }

    static void formatDummyDates() {
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        String formattedDate3 = df.format(new Date());
    }

    private static void renderDummyRows() {
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(0xFFFFFFFF);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(0xFFFFFFFF);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(0xFFFFFFFF);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(0xFFFFFFFF);
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(0xFFFFFFFF);
        TextView label7 = new TextView(null);
        label7.setText("12331");
        label7.setTextColor(0xFFFFFFFF);
        TextView label8 = new TextView(null);
        label8.setText("12331");
        label8.setTextColor(0xFFFFFFFF);
    }


    static int buildDummyLabelTrio() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        String formattedDate3 = df.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(0xFFFFFFFF);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(0xFFFFFFFF);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(0xFFFFFFFF);
        String formattedDate4 = df.format(new Date());
        String formattedDate5 = df.format(new Date());
        return 0;
    }

    void refreshDummyViews() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        String formattedDate3 = df.format(new Date());
        String formattedDate4 = df.format(new Date());
        String formattedDate5 = df.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(0xFFFFFFFF);
    }

    transient Context context;
    public static int fillDummyLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(0xFFFFFFFF);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(0xFFFFFFFF);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(0xFFFFFFFF);
        return 0;
    }

    void layoutDummyViews() {
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        String formattedDate3 = df.format(new Date());
    }

    private static int padDummyLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        String formattedDate2 = df.format(new Date());
        return 0;
    }

    transient Activity hostActivity;
    public static int countDummyLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xFFFFFFFF);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(0xFFFFFFFF);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(0xFFFFFFFF);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(0xFFFFFFFF);
        final SimpleDateFormat df = new SimpleDateFormat();
        String formattedDate1 = df.format(new Date());
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(0xFFFFFFFF);
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(0xFFFFFFFF);
        TextView label7 = new TextView(null);
        label7.setText("12331");
        label7.setTextColor(0xFFFFFFFF);
        String formattedDate2 = df.format(new Date());
        return 0;
    }

    transient    Integer maxRetries = 5;
    transient    SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient    Long timeoutSeconds = 10L;
    transient    Integer pageCount = 5;
    transient    TextView label;

    /**
     * The raw AsyncTask type makes params, progress values and the result plain Objects. The casts
     * in the overridden methods restore the real types, so each cast depends on the array or value
     * the other side actually passes.
     */
    public static class VideoTask extends AsyncTask {
        private VideoCallback listener;
        /**
         * Set once in the constructor and read only when fetchVideo calls convertVideo, so every
         * conversion this task runs uses the same mode.
         */
        private int mode;

        /**
         * The listener may be null. Every callback site checks for null first, so a null listener
         * still runs the conversion but reports nothing.
         */
        public VideoTask(VideoCallback listener, int mode) {
            this.listener = listener;
            this.mode = mode;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on a worker thread, so nothing here may touch views. Any exception thrown by
            // convertVideo ends the task without calling onPostExecute, so neither onSuccess nor
            // onFailure is called.
            return this.fetchVideo((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Receives whatever fetchVideo returned. If convertVideo returned null, the unboxing
            // in handleResult throws on the main thread instead of reporting failure.
            this.handleResult((Boolean) result);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            // This cast succeeds because publishProgress is always given a Float[]. Publishing a
            // plain Object[] here would throw ClassCastException.
            Float[] progress = (Float[]) values;
            this.handleProgress(progress);
        }

        @Override
        protected void onPreExecute(){
            // This runs on the main thread before doInBackground is scheduled, so onStart always
            // comes before any progress report.
            super.onPreExecute();

            if (this.listener != null) {
                this.listener.onStart();
            }

        }

        protected Boolean fetchVideo(String... params) {
            // At least two elements are needed, in the order host then file name. For example,
            // startTaskMode2("h", "a.mp4", cb) gives host "h", fileName "a.mp4" and mode 2. A
            // shorter array throws ArrayIndexOutOfBoundsException on the worker thread.
            String host = params[0];
            String fileName = params[1];

            VideoController controller = VideoController.getInstance();
            // The anonymous listener captures this task, so progress reported from inside
            // convertVideo flows back through this task's publishProgress.
            return controller.convertVideo(host, fileName, mode, new VideoController.ProgressListener() {
                @Override
                public void onProgress(float process) {
                    // publishProgress can be called from the conversion's thread. AsyncTask queues
                    // each value and delivers it to onProgressUpdate on the main thread, so the
                    // listener never sees progress off the main thread. The Float[] wrapper is
                    // what lets the cast in onProgressUpdate succeed.
                    publishProgress(new Float[]{process});
                }
            });
        }

        protected void handleResult(Boolean result) {
            super.onPostExecute(result);
            if (this.listener != null) {
                // `if (result)` unboxes the Boolean: true means success, false means failure, and
                // null throws NullPointerException before either callback runs.
                if (result) {
                    this.listener.onSuccess();
                } else {
                    this.listener.onFailure();
                }
            }

        }
        protected void handleProgress(Float... progress) {
            super.onProgressUpdate(progress);
            if (this.listener != null) {
                // Only the first element is forwarded, and publishProgress always sends a
                // one-element array. A value of 0.5f from convertVideo therefore reaches the
                // callback as onProgress(0.5f).
                this.listener.onProgress(progress[0].floatValue());
            }

        }
    }
}
