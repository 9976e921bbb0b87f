package com.meituan.android.bus.external.web.photo.video;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the video transcoder (a MediaCodec engine, not rebuilt here): convertVideo writes the
 * output file from the input without transcoding, whatever the mode, and reports its progress.
 */
public class VideoController {
    private static final VideoController INSTANCE = new VideoController();

    public interface ProgressListener {
        void onProgress(float progress);
    }

    public static VideoController getInstance() {
        return INSTANCE;
    }

    public boolean convertVideo(String srcPath, String dstPath, int mode, ProgressListener listener) {
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dstPath)) {
            long total = Math.max(1, new java.io.File(srcPath).length());
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    listener.onProgress(done * 100f / total);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
