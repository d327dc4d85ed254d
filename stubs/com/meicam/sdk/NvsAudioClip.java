// Stand-in for the video engine SDK (not served by any registry): a clip on an audio track.
package com.meicam.sdk;

public class NvsAudioClip extends NvsClip {
    NvsAudioClip(String filePath, long fileDuration) {
        super(filePath, fileDuration);
    }
}
