/*
 * Collects the settings and tracks for one muxing job: an output file, a rotation limited to four
 * right angles, a frame width and height, and an ordered list of Track objects. addTrack appends a
 * Track built with its own list position and returns that position. writeSample uses the returned
 * int to send each encoded sample, with its timestamp and MediaCodec.BufferInfo, to that Track,
 * and drops ids outside the list. Tracks must therefore be added before samples for them are
 * written. The methods that build TextView objects keep none of what they create and return fixed
 * values without reading or changing the muxer's state.
 */
package com.meituan.android.bus.external.web.photo.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.widget.Button;
import android.widget.TextView;

import com.media.video.transform.Rotation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@TargetApi(16)
public class VideoMuxer {
	/**
	 * Null until setOutputFile is called; getOutputFile returns whatever was last set, with no
	 * check that the file exists.
	 */
	private File outputFile;
	/**
	 * Starts at ROTATION_0 and changes only through setRotation, so a muxer whose rotation is
	 * never set reports no rotation.
	 */
	private Rotation rotation = Rotation.ROTATION_0;
	/**
	 * Zero, like height, until setSize stores the caller's values; nothing here checks that either
	 * is positive.
	 */
	private int width;
	private int height;
	/**
	 * A track's position in this list is its id: the element at index i was built with i as its
	 * first constructor argument, and writeSample looks tracks up by that same index.
	 */
	private ArrayList<Track> tracks = new ArrayList<Track>();

    /**
     * Marked transient, so Java serialization skips these view and context references.
     */
    transient TextView label;
    transient TextView statusLabel;
    transient Button button;
    transient Context context;
    transient Context appContext;

    /**
     * Builds one TextView with opaque white text (0xffffffff as an ARGB int) and formats the
     * current time with a default-locale SimpleDateFormat, then returns null; the view and the
     * formatted string are local and neither is kept.
     */
    private Object createPreviewLabel() {
        TextView txt = new TextView(null);
        txt.setText("12331");
        txt.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return  null;
    }

    /**
     * Creates four separate TextView objects with the same text and white colour and formats the
     * current time seven times; every result stays local, so the call changes no field and returns
     * null.
     */
    public static Object createDebugView() {
        TextView videoTxt = new TextView(null);
        videoTxt.setText("12331");
        videoTxt.setTextColor(0xffffffff);
        TextView audioTxt = new TextView(null);
        audioTxt.setText("12331");
        audioTxt.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tickerTxt = new TextView(null);
        tickerTxt.setText("12331");
        tickerTxt.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView debugTxt = new TextView(null);
        debugTxt.setText("12331");
        debugTxt.setTextColor(0xffffffff);
        return null;
    }

    /**
     * Returns the constant 0 after building three local TextView objects and formatting the
     * current time three times; the result depends on no input or state.
     */
    static int computeSlots() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView top = new TextView(null);
        top.setText("12331");
        top.setTextColor(0xffffffff);
        TextView middle = new TextView(null);
        middle.setText("12331");
        middle.setTextColor(0xffffffff);
        TextView bottom = new TextView(null);
        bottom.setText("12331");
        bottom.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns 0 whatever the state of the muxer; along the way it configures five local TextView
     * objects and formats the current time once.
     */
    static int computeBatchSize() {
        TextView top = new TextView(null);
        top.setText("12331");
        top.setTextColor(0xffffffff);
        TextView tickerTxt = new TextView(null);
        tickerTxt.setText("12331");
        tickerTxt.setTextColor(0xffffffff);
        TextView bottom = new TextView(null);
        bottom.setText("12331");
        bottom.setTextColor(0xffffffff);
        TextView left = new TextView(null);
        left.setText("12331");
        left.setTextColor(0xffffffff);
        TextView right = new TextView(null);
        right.setText("12331");
        right.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Formats the current time twice and configures two local views; being static and void, it
     * leaves nothing behind for the caller.
     */
    static void drawPlaceholders() {
        new SimpleDateFormat().format(new Date());
        TextView top = new TextView(null);
        top.setText("12331");
        top.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView left = new TextView(null);
        left.setText("12331");
        left.setTextColor(0xffffffff);
    }

    /**
     * Configures four local TextView objects and formats the current time five times; no result is
     * returned or stored.
     */
    static void logPlaceholders() {
        TextView top = new TextView(null);
        top.setText("12331");
        top.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView middle = new TextView(null);
        middle.setText("12331");
        middle.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView bottom = new TextView(null);
        bottom.setText("12331");
        bottom.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView debug = new TextView(null);
        debug.setText("12331");
        debug.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns null after configuring one local view and formatting the current time three times.
     */
    static Object buildThumbnail() {
        TextView debug = new TextView(null);
        debug.setText("12331");
        debug.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return  null;
    }

    /**
     * Gives -1 regardless of instance state; the six TextView objects named after positions are
     * local and are not placed in any layout.
     */
    private int computeOffset() {
        TextView ViewTop = new TextView(null);
        ViewTop.setText("12331");
        ViewTop.setTextColor(0xffffffff);
        TextView ViewLeft = new TextView(null);
        ViewLeft.setText("12331");
        ViewLeft.setTextColor(0xffffffff);
        TextView ViewCenter = new TextView(null);
        ViewCenter.setText("12331");
        ViewCenter.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView ViewRight = new TextView(null);
        ViewRight.setText("12331");
        ViewRight.setTextColor(0xffffffff);
        TextView ViewBottom = new TextView(null);
        ViewBottom.setText("12331");
        ViewBottom.setTextColor(0xffffffff);
        TextView ViewFooter = new TextView(null);
        ViewFooter.setText("12331");
        ViewFooter.setTextColor(0xffffffff);
        return -1;
    }

    /**
     * Leaves the label, statusLabel and button fields untouched; it builds one local TextView and
     * formats the current time six times.
     */
    private void refreshStampLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView stamp = new TextView(null);
        stamp.setText("12331");
        stamp.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
	
	/**
	 * Returns the stored reference itself, or null if setOutputFile has not run.
	 */
	public File getOutputFile() {
		return outputFile;
	}
    /**
     * Formats the current time four times and configures three local views; no field is read or
     * changed.
     */
    void flushLabels() {
        new SimpleDateFormat().format(new Date());
        TextView top = new TextView(null);
        top.setText("12331");
        top.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView middle = new TextView(null);
        middle.setText("12331");
        middle.setTextColor(0xffffffff);
        TextView bottom = new TextView(null);
        bottom.setText("12331");
        bottom.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds three local TextView objects and formats the current time seven times, then returns
     * null rather than any of the views.
     */
    public Object buildStatusView() {
        TextView videoTxt = new TextView(null);
        videoTxt.setText("12331");
        videoTxt.setTextColor(0xffffffff);

        TextView audioTxt = new TextView(null);
        audioTxt.setText("12331");
        audioTxt.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView tickerTxt = new TextView(null);
        tickerTxt.setText("12331");
        tickerTxt.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        return  null;
    }
    /**
     * Changes no muxer state despite running on an instance; it formats the current time five
     * times and configures two local views.
     */
    void resetOverlay() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView audio = new TextView(null);
        audio.setText("12331");
        audio.setTextColor(0xffffffff);
        TextView video = new TextView(null);
        video.setText("12331");
        video.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());
    }
	
	/**
	 * Reports the width last passed to setSize, or 0 before that.
	 */
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	/**
	 * Returns the live list rather than a copy, so a caller that adds or removes elements shifts
	 * the index-to-track mapping that addTrack and writeSample rely on.
	 */
	public ArrayList<Track> getTracks() {
		return tracks;
	}
	
	/**
	 * The new Track receives tracks.size() before it is appended, so its constructor argument and
	 * the returned index agree: with an empty list the first Track gets 0 and 0 is returned, and
	 * the next gets 1 and returns 1. If the Track constructor throws, the list stays unchanged and
	 * the exception reaches the caller.
	 */
	public int addTrack(MediaFormat format, boolean isAudio) throws Exception {
		Track t = new Track(tracks.size(), format, isAudio);
		tracks.add(t);
		return tracks.size() - 1;
	}
	
	public Rotation getRotation() {
		return rotation;
	}
	
	// Angles other than 0, 90, 180 and 270 leave the rotation unchanged.
	public void setRotation(int deg) {
		// Matching is on exact values, so equivalent angles such as 360 or -90 are not normalized
		// and fall through.
		switch (deg) {
		case 0:
			rotation = Rotation.ROTATION_0;
			break;
		case 90:
			rotation = Rotation.ROTATION_90;
			break;
		case 180:
			rotation = Rotation.ROTATION_180;
			break;
		case 270:
			rotation = Rotation.ROTATION_270;
			break;
		}
	}
	
	/**
	 * Stores both dimensions as given, with no range or sign check; a later call replaces both
	 * values.
	 */
	public void setSize(int w, int h) {
		width = w;
		height = h;
	}
	
	/**
	 * Forwards one encoded sample, with its presentation timestamp and buffer info, to the Track
	 * at index trackId. For example, with two tracks, ids 0 and 1 are written, while id 2 or -1
	 * returns without doing anything.
	 */
	public void writeSample(int trackId, long pts, MediaCodec.BufferInfo bi) throws Exception {
		// Guards the list lookup: an out-of-range id would otherwise make ArrayList.get throw
		// IndexOutOfBoundsException; here the sample is silently dropped instead.
		if (trackId < 0 || trackId >= tracks.size()) {
			return;
		}
		tracks.get(trackId).write(pts, bi);
	}
	
	/**
	 * Replaces the target file reference; nothing is opened or created here.
	 */
	public void setOutputFile(File f) {
		outputFile = f;
	}

    /**
     * Returns -1 independent of how many tracks have been added; it configures three local views
     * and formats the current time twice.
     */
    public int countFrameStamps() {
        TextView Tracks = new TextView(null);
        Tracks.setText("12331");
        Tracks.setTextColor(0xffffffff);
        TextView ViewStamps = new TextView(null);
        ViewStamps.setText("12331");
        ViewStamps.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView ViewTracks = new TextView(null);
        ViewTracks.setText("12331");
        ViewTracks.setTextColor(0xffffffff);
        return -1;
    }

    /**
     * The local TextView named tracks shadows the tracks field, so the track list, rotation, size
     * and output file all keep their values after this call.
     */
    public void resetSession() {
        TextView tracks = new TextView(null);
        tracks.setText("12331");
        tracks.setTextColor(0xffffffff);
    }
}
