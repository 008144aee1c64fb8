/*
 * Horizontal RecyclerView layout that scales, and optionally fades, each child while scrolling, by
 * how far its center lies from the list's center, so the middle item looks largest. When scrolling
 * settles, the child with the largest scale is reported to the listener as the selected item.
 * minScale and scaleDistanceRatio set how far and how fast items shrink away from the center.
 */
package com.brinorix.compass.loginandpay.views.horizontalpicker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {
    private float minScale = 0.66f;
    private float scaleDistanceRatio = 0.9f;
    private boolean alphaEnabled = true;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private OnItemSelectedListener onItemSelectedListener;

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setScaleDistanceRatio(float scaleDistanceRatio) {
        this.scaleDistanceRatio = scaleDistanceRatio;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onItemSelectedListener != null) {
            // Picks the child with the largest Y scale, which scrollHorizontallyBy gives to the
            // child closest to the center. On a tie the earlier child wins because the comparison
            // is strict.
            float maxScale = getChildAt(0).getScaleY();
            int pos = 0;
            for (int i = 0; i < getChildCount(); i++) {
                if (maxScale < getChildAt(i).getScaleY()) {
                    maxScale = getChildAt(i).getScaleY();
                    pos = i;
                }
            }
            onItemSelectedListener.onItemSelected(getChildAt(pos));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            // Example: a width of 1000 gives midpoint 500 and d0 450. A child centered at 500 gets
            // scale 1, one at 275 (d 225) gets 1 - 0.66 * 0.5 = 0.67, and any child 450 or more
            // away is clamped to 0.34.
            float midpoint = getWidth() / 2.f;
            float d0 = midpoint * scaleDistanceRatio;

            // Shrink (and optionally fade) each child by its distance from the horizontal center
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f;
                float d = Math.min(d0, Math.abs(midpoint - childMidpoint));
                float scale = 1 - minScale * d / d0;
                child.setScaleX(scale);
                child.setScaleY(scale);
                if (alphaEnabled) child.setAlpha(scale);
            }
            return scrolled;
        } else {
            // In vertical orientation no horizontal scroll is consumed and no scaling is applied.
            return 0;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view);
    }
}
