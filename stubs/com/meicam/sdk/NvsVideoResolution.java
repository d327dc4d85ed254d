// Stand-in for the video engine SDK (not served by any registry): a timeline's picture size.
package com.meicam.sdk;

public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR;
}
