package com.dorrobex.meisheVideo;

/**
 * One recorded segment: its file and the range of the background music, in milliseconds, that
 * played while it was recorded.
 */
public class VideoClip {
    public String videoPath;
    /**
     * Milliseconds into the background music, as is audioEndTime.
     */
    public long audioStartTime;
    public long audioEndTime;
}
