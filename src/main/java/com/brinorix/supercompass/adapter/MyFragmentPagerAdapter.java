/*
 * Supplies ViewPager pages from a fixed list of fragments and keeps pages that scroll away alive
 * by detaching rather than removing them. instantiateItem and destroyItem queue attach, add or
 * detach operations on one shared transaction, which finishUpdate commits at the end of each pager
 * update pass. Pages are tagged by container id and position, so a detached page is found again
 * and reattached instead of taken from the list a second time. setPrimaryItem tracks the current
 * page and gives only that page a visible options menu.
 */
package com.brinorix.supercompass.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.alrelio.brinorix.baseutil.Logger;

import java.util.ArrayList;

import config.AppConfig;

/**
 * 自定义ViewPager页面fragment生命周期
 *
 *  * 覆写Adapter回调函数instantiateItem/destroyItem,
 *  * fragment 被移出时只做 detach 而不 remove，不会被销毁
 */
public class   MyFragmentPagerAdapter extends PagerAdapter {

    /**
     * Raw list whose elements are cast to Fragment in getItem; its size is the page count.
     */
    private ArrayList fragments;
    private Fragment currentPrimaryItem = null;
    /**
     * Shared by instantiateItem and destroyItem within one update pass, and null between passes.
     */
    private FragmentTransaction currentTransaction = null;
    private   FragmentManager fragmentManager;

    public MyFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    /**
     * Container id 5 and item id 2 give "android:switcher:5:2"; instantiateItem depends on the
     * same container and id always producing the same tag.
     */
    private String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object  object) {
        Fragment fragment = (Fragment) object;
        // Acts only when the primary page changes: the old page loses its menu and the new one
        // gains it.
        if (fragment != this.currentPrimaryItem) {
            if (this.currentPrimaryItem != null) {
                this.currentPrimaryItem.setMenuVisibility(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
            }
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {}

    /**
     * Nothing is saved or restored here; a page is found again only through its tag in
     * fragmentManager.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        Fragment fragment;
        final long itemId = getItemId(position);

        final String name = makeFragmentName(container.getId(), itemId);
        // A fragment already in the manager under this tag was detached earlier, so it is
        // reattached; otherwise the list entry is added under the tag.
        fragment = this.fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            Logger.getInstance().trace("FragmentPagerAdapter", "Attaching item #" + itemId + ": f=" + fragment);
            this.currentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            Logger.getInstance().trace("FragmentPagerAdapter", "Adding item #" + itemId + ": f=" + fragment);
            this.currentTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId));
        }
        // Every page except the current primary one starts with its menu hidden.
        if (fragment != this.currentPrimaryItem) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view when that view is the fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching leaves the fragment in the manager under its tag, which is what lets a later
        // instantiateItem find and reattach it.
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        if(AppConfig.getInstance().debug) {
            Logger.getInstance().trace("FragmentPagerAdapter", "Detaching item #" + getItemId(position) + ": f=" + object + " v=" + ((Fragment) object).getView());
        }
        this.currentTransaction.detach((Fragment) object);// detach 而不是 remove，fragment 不会走到 destroy 阶段
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public Fragment getItem(int position) {
        return (Fragment)fragments.get(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            if (this.currentTransaction != null) {
                // commitNow applies the queued operations at once, and the field is then cleared
                // so the next pass begins a new transaction; an exception here is printed and not
                // rethrown.
                this.currentTransaction.commitNow();
                this.currentTransaction = null;
                this.fragmentManager.executePendingTransactions();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //以位置作为itemId
    public long getItemId(int position) {
        // Because the position is the id, each tag belongs to a position rather than to a
        // particular fragment in the list.
        return position;
    }
}
