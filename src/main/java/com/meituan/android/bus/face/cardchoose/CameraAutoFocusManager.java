/*
 * Keeps the camera autofocusing in a loop until it is stopped. The constructor reads the focus
 * mode once and, only for "auto" or "macro", issues the first autoFocus. Each completion callback
 * clears the in-progress flag and queues an AutoFocusTask. That task waits 2000 ms on the thread
 * pool and then asks the manager, held weakly, to focus again. stop sets a flag that ends the loop
 * and cancels both the queued task and any focus in progress. Every method that touches the shared
 * flags is synchronized on the manager.
 */
package com.meituan.android.bus.face.cardchoose;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.RejectedExecutionException;

public class CameraAutoFocusManager implements Camera.AutoFocusCallback {

    private static final String TAG = "y";

    /**
     * Any focus mode not in this set leaves focusSupported false, and the manager then never calls
     * the camera.
     */
    private static final Collection<String> SUPPORTED_FOCUS_MODES = new ArrayList<String>(2);

    /**
     * Set only by stop and never cleared, so a stopped manager cannot resume the loop.
     */
    private boolean stopped;

    /**
     * True from a successful autoFocus call until its callback, so runAutoFocus never overlaps two
     * requests.
     */
    private boolean focusing;

    private boolean focusSupported;

    private Camera camera;

    /**
     * Non-null while a delayed retry is queued, which stops scheduleAutoFocus from queuing a
     * second one.
     */
    private AsyncTask<?, ?, ?> pendingTask;

    static {
        SUPPORTED_FOCUS_MODES.add("auto");
        SUPPORTED_FOCUS_MODES.add("macro");
    }

    /**
     * Starts the first focus at once when the camera's focus mode is one of the supported ones.
     */
    CameraAutoFocusManager(Camera camera) {
        this.camera = camera;
        focusSupported = SUPPORTED_FOCUS_MODES.contains(camera.getParameters().getFocusMode());
        runAutoFocus();
    }

    private synchronized void runAutoFocus() {
        if (focusSupported) {
            // Runs on the task's own thread after its wait, so the task that called it is no
            // longer pending.
            pendingTask = null;
            if (!stopped && !focusing) {
                try {
                    camera.autoFocus(this);
                    focusing = true;
                } catch (RuntimeException re) {
                    // focusing stays false after a failed call, and another attempt is queued 2 s
                    // later.
                    scheduleAutoFocus();
                }
            }
        }
    }

    private synchronized void cancelPendingTask() {
        if (pendingTask != null) {
            if (pendingTask.getStatus() != AsyncTask.Status.FINISHED) {
                // Interrupting the sleep lets the task reach runAutoFocus early, which returns at
                // once because stop has already set stopped.
                pendingTask.cancel(true);
            }
            pendingTask = null;
        }
    }

    @SuppressLint("NewApi")
    private synchronized void scheduleAutoFocus() {
        if (!stopped && pendingTask == null) {
            AutoFocusTask newTask = new AutoFocusTask(this);
            try {
                newTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                pendingTask = newTask;
            } catch (RejectedExecutionException ree) {
            }
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        // success is ignored, so a failed focus is retried on the same 2-second cycle.
        focusing = false;
        scheduleAutoFocus();
    }


    final synchronized void stop() {
        stopped = true;
        if (focusSupported) {
            cancelPendingTask();
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException re) {
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    static final class AutoFocusTask extends AsyncTask<Object, Object, Object> {

        /**
         * A queued task therefore does not keep the manager reachable; if the manager has been
         * collected, the task ends without focusing.
         */
        private WeakReference<CameraAutoFocusManager> owner;

        AutoFocusTask(CameraAutoFocusManager owner) {
            this.owner = new WeakReference<CameraAutoFocusManager>(owner);
        }

        @Override
        protected final Object doInBackground(Object... voids) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException ie) {
            }

            if (owner != null && owner.get() != null) {
                owner.get().runAutoFocus();
            }
            return null;
        }
    }

}
