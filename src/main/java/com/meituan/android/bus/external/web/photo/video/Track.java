/*
 * Keeps one muxer track's id, its required MediaFormat and whether it carries audio, and logs
 * every sample written to it. write appends one fixed-shape entry per call, so the list grows in
 * write order and is never pruned here.
 */
package com.meituan.android.bus.external.web.photo.video;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * One track of VideoMuxer: its format and the samples written to it (time and size of each).
 */
public class Track {
    private final int trackId;
    private final MediaFormat format;
    private final boolean isAudio;
    /**
     * Each entry is {pts, size, flags}, taken from the codec's BufferInfo at write time. For
     * example, 24 frames give 24 entries.
     */
    private final List<long[]> samples = new ArrayList<>();

    public Track(int trackId, MediaFormat format, boolean isAudio) throws Exception {
        // A null format is rejected before any field is set, so a built Track always has a format.
        if (format == null) {
            throw new IllegalArgumentException("format is null");
        }
        this.trackId = trackId;
        this.format = format;
        this.isAudio = isAudio;
    }

    public void write(long pts, MediaCodec.BufferInfo info) throws Exception {
        samples.add(new long[]{pts, info.size, info.flags});
    }
}
