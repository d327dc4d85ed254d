// Stand-in for the video engine SDK (not served by any registry): an audio track.
package com.meicam.sdk;

public class NvsAudioTrack extends NvsTrack<NvsAudioClip> {
    NvsAudioTrack() {
        super(NvsAudioClip::new);
    }

    /** The part of the media file from trimIn to trimOut (microseconds), after the last clip. */
    public NvsAudioClip appendClip(String filePath, long trimIn, long trimOut) {
        NvsAudioClip clip = appendClip(filePath);
        if (clip != null) {
            clip.changeTrimOutPoint(trimOut, true);
            clip.changeTrimInPoint(trimIn, true);
        }
        return clip;
    }
}
