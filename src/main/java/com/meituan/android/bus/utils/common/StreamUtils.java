/*
 * Reads an InputStream to its end and decodes the collected bytes as UTF-8.
 */
package com.meituan.android.bus.utils.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Reads the rest of the stream as UTF-8 text; the caller closes it.
     */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // This blocks until end of stream, so on a network stream it waits for the whole body.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoding happens only after all bytes are collected. A multi-byte character split across
        // two chunks still decodes correctly.
        return out.toString("UTF-8");
    }
}
