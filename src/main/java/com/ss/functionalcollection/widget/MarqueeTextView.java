/*
 * Draws one string that scrolls across the view, horizontally or, when rotated, along its height,
 * before the normal TextView drawing. setShouldRotate must be called before setupMarquee, and
 * setupMarquee must run after layout because it reads the view's width and height. start then
 * begins a redraw loop in which each onDraw advances the offset and posts the next redraw 5 ms
 * later, until stop clears running.
 */
package com.ss.functionalcollection.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 带滚动显示功能的文本展示View
 */
@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {

    // Text width in pixel
    private float textWidth = 0;
    // Scroll speed in pixel
    private float scrollSpeed;
    // Length of the view along the scroll direction
    private float viewLength = 0;
    // Horizontal scroll position
    private float scrollOffset = 0;
    // Vertical position of text
    private float textY = 0;

    private boolean rotated;

    // Base x position from which the scroll offset is subtracted
    private float loopDistance = 0;
    // Scroll offset at which the text restarts
    private float resetThreshold = 15;

    private boolean running = false;
    private Paint paint = null;
    private String text = "";

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps postInvalidate so it can be passed as a method reference to postDelayed.
     */
    private void postRedraw() {
        postInvalidate();
    }

    /**
     * For text 100 px wide in a view 300 px long, the offset starts at 100 and the base is 400, so
     * the text first appears at x = 300, the far edge. It resets at 500, when x = -100 and the
     * text has fully left the near edge.
     */
    public void setupMarquee(WindowManager windowManager, String text, float scrollSpeed) {
        paint = getPaint();
        this.text = text;
        this.scrollSpeed = scrollSpeed;

        textWidth = paint.measureText(text);
        viewLength = getWidth();
        int height;
        if (rotated) {
            viewLength = getHeight();
            height = getWidth();
        } else {
            height = getHeight();
        }
        // height is an int, so this divides as an integer: a height of 41 gives 20.
        textY = height / 2;

        scrollOffset = textWidth;
        loopDistance = textWidth + viewLength;
        resetThreshold = textWidth * 2 + viewLength;

        if (rotated) {
            // Moves the baseline by half the text size so the rotated text sits near the middle of
            // the view's width.
            textY = textY - (getTextSize() / 2);
        }
    }

    public void start() {
        running = true;
        postInvalidate();
    }

    public void stop() {
        running = false;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running) {
            if (rotated) {
                // After a 90° rotation the x axis runs down the view and positive y points away
                // from it, so y is negated below to keep the text inside.
                canvas.rotate(90);
            }
            int factor = 1;
            if (rotated) {
                factor = -1;
            }
            canvas.drawText(text, loopDistance - scrollOffset, factor * textY, paint);
            // scrollSpeed is added once per frame, so the real speed depends on how often frames
            // are drawn.
            scrollOffset += scrollSpeed;
            if (scrollOffset > resetThreshold)
                scrollOffset = textWidth;
            // Keeps the loop going; once running is false, no further redraw is posted.
            postDelayed(this::postRedraw, 5);
        }
        super.onDraw(canvas);
    }

    public void setShouldRotate(boolean shouldRotate) {
        this.rotated = shouldRotate;
    }
}
