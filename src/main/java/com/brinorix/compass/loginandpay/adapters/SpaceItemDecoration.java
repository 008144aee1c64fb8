/*
 * Gives every RecyclerView item a gap of spacing pixels above it by setting only outRect.top; the
 * other sides keep the zero RecyclerView starts with.
 */
package com.brinorix.compass.loginandpay.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
    }
}
