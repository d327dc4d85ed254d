package com.dorrobex.meisheVideo.widget.timelineeditor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;

import java.util.ArrayList;

/**
 * A thumbnail strip of the clip with time spans over it. The strip covers the timeline's whole
 * duration across the editor's width.
 */
public class NvsTimelineEditor extends FrameLayout {

    private final NvsMultiThumbnailSequenceView sequenceView;
    private long duration;

    public NvsTimelineEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        sequenceView = new NvsMultiThumbnailSequenceView(context);
        sequenceView.setBackgroundColor(Color.DKGRAY);
        // This is added before any span, so every span added later draws over the thumbnails.
        addView(sequenceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Shows the thumbnails of the described files over a timeline of duration microseconds. */
    public void initTimelineEditor(ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> descArray, long duration) {
        // Only spans created after this call get the new duration. A span keeps the duration it
        // was built with.
        this.duration = duration;
        sequenceView.setThumbnailSequenceDescArray(descArray);
    }

    /** Puts a span from inPoint to outPoint (microseconds) over the strip; it is placed at layout. */
    public NvsTimelineTimeSpan addTimeSpan(long inPoint, long outPoint) {
        // Before initTimelineEditor the duration is 0, so this span's handles cannot be dragged.
        NvsTimelineTimeSpan timeSpan = new NvsTimelineTimeSpan(getContext(), inPoint, outPoint, duration);
        addView(timeSpan, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return timeSpan;
    }
}
