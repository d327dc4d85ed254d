package com.dorrobex.meisheVideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round record button with a progress ring. Red while recording (selected), white when idle.
 * setProgress may be called from a timer thread, so it redraws with postInvalidate.
 */
public class RecordButton extends View {

    private static final float RING_WIDTH = 8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int progress;
    private int progressColor = 0xffb29164;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Percentage of the maximum recording length, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on radius, so subtracting RING_WIDTH keeps the whole ring inside
        // the view. For example, a 100 px view gives a radius of 42.
        float radius = Math.min(getWidth(), getHeight()) / 2f - RING_WIDTH;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isSelected() ? Color.RED : Color.WHITE);
        // The fill stops one ring width inside the ring's centre line, which leaves a gap of half
        // a ring width.
        canvas.drawCircle(cx, cy, radius - RING_WIDTH, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(RING_WIDTH);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(progressColor);
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starting at -90 puts the arc's start at twelve o'clock. Progress 25 sweeps 90 degrees
        // clockwise. Nothing here clamps progress, so callers keep it within 0 to 100.
        canvas.drawArc(ringBounds, -90, 360f * progress / 100, false, paint);
    }
}
