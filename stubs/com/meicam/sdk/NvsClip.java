// Stand-in for the video engine SDK (not served by any registry): a clip of a media file on a
// track. A media file, for this stand-in, is a text file whose first line is its duration in
// microseconds.
package com.meicam.sdk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class NvsClip {
    final String filePath;
    final long fileDuration;
    NvsTrack<?> track;
    long trimIn;
    long trimOut;
    long inPoint;
    long outPoint;
    double speed = 1;
    float leftGain = 1;
    float rightGain = 1;

    NvsClip(String filePath, long fileDuration) {
        this.filePath = filePath;
        this.fileDuration = fileDuration;
        trimOut = fileDuration;
    }

    /** The media file's duration in microseconds, or -1 when it can't be read. */
    static long readDuration(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return Long.parseLong(reader.readLine().trim());
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void changeTrimInPoint(long newTrimIn, boolean affectSibling) {
        trimIn = Math.max(0, Math.min(newTrimIn, trimOut));
        track.placeClips();
    }

    public void changeTrimOutPoint(long newTrimOut, boolean affectSibling) {
        trimOut = Math.max(trimIn, Math.min(newTrimOut, fileDuration));
        track.placeClips();
    }

    public void setVolumeGain(float leftGain, float rightGain) {
        this.leftGain = leftGain;
        this.rightGain = rightGain;
    }
}
