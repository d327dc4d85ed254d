// Stand-in for the video engine SDK (not served by any registry): a video track.
package com.meicam.sdk;

public class NvsVideoTrack extends NvsTrack<NvsVideoClip> {
    NvsVideoTrack() {
        super(NvsVideoClip::new);
    }
}
