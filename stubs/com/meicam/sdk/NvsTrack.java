// Stand-in for the video engine SDK (not served by any registry): a track of clips that follow
// one another on the timeline.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.function.BiFunction;

public class NvsTrack<C extends NvsClip> {
    final ArrayList<C> clips = new ArrayList<>();
    private final BiFunction<String, Long, C> clipFactory;
    float leftGain = 1;
    float rightGain = 1;

    NvsTrack(BiFunction<String, Long, C> clipFactory) {
        this.clipFactory = clipFactory;
    }

    /** The whole media file, after the last clip; null when the file can't be read. */
    public C appendClip(String filePath) {
        long duration = NvsClip.readDuration(filePath);
        if (duration < 0) {
            return null;
        }
        C clip = clipFactory.apply(filePath, duration);
        clip.track = this;
        clips.add(clip);
        placeClips();
        return clip;
    }

    void placeClips() {
        long point = 0;
        for (C clip : clips) {
            clip.inPoint = point;
            clip.outPoint = point + (long) ((clip.trimOut - clip.trimIn) / clip.speed);
            point = clip.outPoint;
        }
    }

    public C getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    public long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).outPoint;
    }

    public void removeAllClips() {
        clips.clear();
    }

    public void setVolumeGain(float leftGain, float rightGain) {
        this.leftGain = leftGain;
        this.rightGain = rightGain;
    }
}
