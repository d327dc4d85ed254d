/*
 * Lays out a left handle, a shaded span and a right handle over a strip in which the width left
 * after both handles stands for the whole duration in microseconds. Each handle has its own
 * HandleDrag. On every move or lift it turns the finger's travel since touch-down into
 * microseconds, using the scale from the last layout. It then clamps the point, tells the matching
 * listener and requests a layout, which moves the views. Drags do nothing until a layout has set
 * the scale.
 */
package com.dorrobex.meisheVideo.widget.timelineeditor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import helloworld.android.com.meishevideo.R;

/**
 * The kept part of a clip between two handles. Dragging a handle moves its point by the drag's
 * length in pixels; the span stays within the clip and no shorter than its minimum duration.
 */
public class NvsTimelineTimeSpan extends FrameLayout {

    public interface OnTrimInChangeListener {
        void onChange(long timeStamp, boolean isDragEnded);
    }

    public interface OnTrimOutChangeListener {
        void onChange(long timeStamp, boolean isDragEnded);
    }

    private final View leftHandle;
    private final View rightHandle;
    private final View timeSpanShadow;
    private final long duration;
    private long inPoint;
    private long outPoint;
    /**
     * 10,000,000 microseconds, that is 10 seconds. It is applied only while a handle is dragged,
     * so a span created shorter than this is not widened.
     */
    private long minDraggedTimeSpanDuration = 10 * 1000000;
    /**
     * Set by onLayout. It stays 0 before the first layout or when duration is not positive, and
     * HandleDrag ignores moves while it is 0.
     */
    private double pixelPerMicrosecond;
    private OnTrimInChangeListener onTrimInChangeListener;
    private OnTrimOutChangeListener onTrimOutChangeListener;

    NvsTimelineTimeSpan(Context context, long inPoint, long outPoint, long duration) {
        super(context);
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        this.duration = duration;
        inflate(context, R.layout.module_meishe_timespan, this);
        leftHandle = findViewById(R.id.leftHandle);
        rightHandle = findViewById(R.id.rightHandle);
        timeSpanShadow = findViewById(R.id.timeSpanShadow);
        leftHandle.setOnTouchListener(new HandleDrag(true));
        rightHandle.setOnTouchListener(new HandleDrag(false));
    }

    public void setMinDraggedTimeSpanDuration(long minDraggedTimeSpanDuration) {
        this.minDraggedTimeSpanDuration = minDraggedTimeSpanDuration;
    }

    /**
     * Both overloads take interfaces of the same shape, so a lambda argument needs a cast to
     * choose between them.
     */
    public void setOnChangeListener(OnTrimInChangeListener listener) {
        onTrimInChangeListener = listener;
    }

    public void setOnChangeListener(OnTrimOutChangeListener listener) {
        onTrimOutChangeListener = listener;
    }

    /** The clip runs across the width between the two handles. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The left handle's width is reserved twice. For example, a width of 600, handles of 30
        // and a duration of 30,000,000 give 540 / 30,000,000 = 0.000018 px/µs.
        int handleWidth = leftHandle.getMeasuredWidth();
        int height = bottom - top;
        pixelPerMicrosecond = duration > 0 ? (double) (right - left - 2 * handleWidth) / duration : 0;
        int inX = (int) (inPoint * pixelPerMicrosecond);
        // The right handle is shifted by one handle width so that it sits past the span's end.
        // With the numbers above, an outPoint of 30 s gives 30 + 540 = 570, so the handle fills
        // 570–600.
        int outX = handleWidth + (int) (outPoint * pixelPerMicrosecond);
        leftHandle.layout(inX, 0, inX + handleWidth, height);
        timeSpanShadow.layout(inX + handleWidth, 0, outX, height);
        rightHandle.layout(outX, 0, outX + handleWidth, height);
    }

    private class HandleDrag implements OnTouchListener {
        private final boolean isLeft;
        private float downX;
        private long downPoint;

        HandleDrag(boolean isLeft) {
            this.isLeft = isLeft;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touch-down stores the raw X and the current point, and every later event measures
            // from them. Returning true keeps the rest of the gesture coming to this listener.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downPoint = isLeft ? inPoint : outPoint;
                return true;
            }
            // Before a layout has run, or with a zero duration, there is no scale, so the event is
            // consumed unchanged.
            if (pixelPerMicrosecond <= 0) {
                return true;
            }
            // At 0.000018 px/µs, a drag of -60 px gives -60 / 0.000018 = -3,333,333 µs, truncated
            // toward zero by the cast.
            long point = downPoint + (long) ((event.getRawX() - downX) / pixelPerMicrosecond);
            boolean isDragEnded = event.getAction() == MotionEvent.ACTION_UP;
            if (isLeft) {
                // The upper bound is applied first and 0 second. So when the span is shorter than
                // the minimum, outPoint - min is negative and inPoint stays 0.
                inPoint = Math.max(0, Math.min(point, outPoint - minDraggedTimeSpanDuration));
                if (onTrimInChangeListener != null) {
                    onTrimInChangeListener.onChange(inPoint, isDragEnded);
                }
            } else {
                // The duration cap is applied last, so it wins over the minimum. A 9.4 s clip with
                // a 10 s minimum keeps outPoint at 9.4 s whatever the drag.
                outPoint = Math.min(duration, Math.max(point, inPoint + minDraggedTimeSpanDuration));
                if (onTrimOutChangeListener != null) {
                    onTrimOutChangeListener.onChange(outPoint, isDragEnded);
                }
            }
            // onLayout places all three views from the new points.
            requestLayout();
            return true;
        }
    }
}
