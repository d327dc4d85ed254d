// Stand-in for the video engine SDK (not served by any registry): video and audio tracks played
// together.
package com.meicam.sdk;

import java.util.ArrayList;

public class NvsTimeline {
    final ArrayList<NvsVideoTrack> videoTracks = new ArrayList<>();
    final ArrayList<NvsAudioTrack> audioTracks = new ArrayList<>();

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack track = new NvsVideoTrack();
        videoTracks.add(track);
        return track;
    }

    public NvsAudioTrack appendAudioTrack() {
        NvsAudioTrack track = new NvsAudioTrack();
        audioTracks.add(track);
        return track;
    }

    public NvsVideoTrack getVideoTrackByIndex(int index) {
        return index >= 0 && index < videoTracks.size() ? videoTracks.get(index) : null;
    }

    /** The length of the longest video track, in microseconds. */
    public long getDuration() {
        long duration = 0;
        for (NvsVideoTrack track : videoTracks) {
            duration = Math.max(duration, track.getDuration());
        }
        return duration;
    }
}
