/*
 * Shows a list of CompassEntry items as a ViewPager of GridView pages with a row of page dots.
 * setData cuts the list into slices of pageSize and gives each slice its own GridView with a
 * PageAdapter. It then adds one dot per slice, installs the pages and highlights the first dot.
 * The page listener added in the constructor moves the highlight as pages change. The click
 * listeners are read when an event fires, so they can be set before or after setData, while
 * setPageSize only affects the next setData.
 */
package com.alrelio.fengshuicompasslibrary.views.gridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrelio.fengshuicompasslibrary.R;

import java.util.ArrayList;
import java.util.List;

import model.CompassEntry;

/** Pages of grids (pageSize items each) with a dot per page; positions given to the listeners count across pages. */
public class GridViewPager extends RelativeLayout {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, CompassEntry entry);
    }

    /**
     * Must be positive: with 0 the loop in setData would never end for a non-empty list.
     */
    private int pageSize = 6;
    private OnItemClickListener clickListener;
    private OnItemClickListener longClickListener;
    private final ViewPager viewPager;
    private final LinearLayout dots;

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true so the inflated children become children of this layout and can be
        // found by id right after.
        LayoutInflater.from(context).inflate(R.layout.view, this, true);
        viewPager = findViewById(R.id.viewpager);
        dots = findViewById(R.id.ll_dot);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public GridViewPager setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GridViewPager setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    public GridViewPager setOnItemLongClickListener(OnItemClickListener listener) {
        longClickListener = listener;
        return this;
    }

    /**
     * data must not be null. With 14 entries and pageSize 6 the loop starts slices at 0, 6 and 12,
     * giving [0,6), [6,12) and [12,14) and three dots; an empty list gives no pages and no dots.
     */
    public GridViewPager setData(List<CompassEntry> data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<View> pages = new ArrayList<>();
        // Old dots are removed so repeated calls do not pile them up; the pages are rebuilt from
        // scratch as well.
        dots.removeAllViews();
        for (int first = 0; first < data.size(); first += pageSize) {
            GridView grid = (GridView) inflater.inflate(R.layout.gridview, viewPager, false);
            // Math.min cuts the last slice at the end of the list.
            grid.setAdapter(new PageAdapter(data, first, Math.min(data.size(), first + pageSize)));
            pages.add(grid);
            dots.addView(inflater.inflate(R.layout.dot, dots, false));
        }
        viewPager.setAdapter(new ViewPagerAdapter<>(pages));
        selectDot(0);
        return this;
    }

    /**
     * An index outside the dots, such as 0 when there are no pages, leaves every dot normal.
     */
    private void selectDot(int page) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(i == page ? R.drawable.dot_selected : R.drawable.dot_normal);
        }
    }

    /**
     * Reads a [first, end) window of the shared list without copying it; the count stays fixed at
     * end - first even if the list changes later.
     */
    private class PageAdapter extends BaseAdapter {
        private final List<CompassEntry> data;
        private final int first, end;

        PageAdapter(List<CompassEntry> data, int first, int end) {
            this.data = data;
            this.first = first;
            this.end = end;
        }

        @Override
        public int getCount() {
            return end - first;
        }

        @Override
        public Object getItem(int position) {
            return data.get(first + position);
        }

        @Override
        public long getItemId(int position) {
            // The absolute index, so ids are unique across pages.
            return first + position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview, parent, false);
            // Absolute index: on the third page of the 14-entry example (first 12), position 1
            // gives 13, the value handed to both listeners.
            int index = first + position;
            CompassEntry entry = data.get(index);
            ImageView image = item.findViewById(R.id.imageView);
            image.setImageResource(entry.getSrc());
            ((TextView) item.findViewById(R.id.textView)).setText(entry.getName());
            // The listeners sit on the image rather than on the whole item, and each is looked up
            // at event time.
            image.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onItemClick(v, index, entry);
            });
            image.setOnLongClickListener(v -> {
                if (longClickListener != null) longClickListener.onItemClick(v, index, entry);
                // The long press is consumed only when a listener exists; otherwise the image's
                // default handling continues.
                return longClickListener != null;
            });
            return item;
        }
    }
}
