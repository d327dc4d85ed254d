// Stand-in for the video engine SDK (not served by any registry): the view the engine renders
// into. This stand-in renders nothing; the view shows only its background.
package com.meicam.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NvsLiveWindow extends View {
    private int fillMode;

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }
}
