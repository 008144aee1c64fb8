/*
 * Serves a fixed pair of views as the two pages of a ViewPager. Position 0 maps to firstView and
 * any other position to secondView. Views are attached to and detached from the pager passed in,
 * and no state is kept across save and restore.
 */
package com.brinorix.supercompass.offlinemap;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class OfflinePagerAdapter extends PagerAdapter {

    private final View firstView, secondView;
    private final ViewPager pager;

    public OfflinePagerAdapter(ViewPager pager, View firstView, View secondView) {
        this.pager = pager;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Any position other than 0 is treated as the second page, matching getCount of 2.
        if (position == 0)
            pager.removeView(firstView);
        else
            pager.removeView(secondView);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        if (position == 0) {
            // The view is added to the stored pager rather than the container argument and is
            // returned as its own page key.
            pager.addView(firstView);
            return firstView;
        } else {
            pager.addView(secondView);
            return secondView;
        }
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check suffices because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
