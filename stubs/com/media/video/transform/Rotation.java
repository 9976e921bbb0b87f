package com.media.video.transform;

/**
 * Stand-in for the outside video library's rotation type, which no registry serves: the four
 * angles that VideoMuxer records.
 */
public enum Rotation {
    ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
}
