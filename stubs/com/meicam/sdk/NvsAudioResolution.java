// Stand-in for the video engine SDK (not served by any registry): a timeline's sound format.
package com.meicam.sdk;

public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;
}
