package com.meituan.android.channel;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the outside channel reader: the distribution channel is the text of the entry
 * META-INF/channel packed into the installed APK; null when there is none.
 */
public final class ChannelReader {

    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry("META-INF/channel");
            if (entry == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(apk.getInputStream(entry), "UTF-8"));
            return reader.readLine().trim();
        } catch (Exception e) {
            return null;
        }
    }
}
