package com.dorrobex.meisheVideo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meicam.sdk.NvsLiveWindow;

/**
 * The live window of the clip editor.
 */
public class ClipWindow extends NvsLiveWindow {

    /**
     * Views inflated from layout XML need this two-argument constructor.
     */
    public ClipWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
