// Stand-in for the video engine SDK (not served by any registry): a clip on a video track.
package com.meicam.sdk;

public class NvsVideoClip extends NvsClip {
    private float pan;
    private float scan;

    NvsVideoClip(String filePath, long fileDuration) {
        super(filePath, fileDuration);
    }

    public void setPanAndScan(float pan, float scan) {
        this.pan = pan;
        this.scan = scan;
    }

    public void changeSpeed(double speed) {
        this.speed = speed;
        track.placeClips();
    }
}
