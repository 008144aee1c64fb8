package com.brinorix.supercompass.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Each instantiated page is added to the container once. All changes in one update pass share
 * one transaction.
 */
public class Back extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private ArrayList fragments
            = null;
    private FragmentTransaction transaction
            = null;

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // commitNow applies the batch synchronously. The field is cleared so the next pass begins
        // a new transaction.
        if(this.transaction != null) {
            this.transaction.commitNow();
            this.transaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment)this.fragments.get(position);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if(this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }

        Fragment fragment = this.getItem(position);
        // add keeps each page in the container beside its neighbours; a page already added is
        // reused as it stands.
        if(!fragment.isAdded()) {
            this.transaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    /**
     * This is left empty on purpose: a page stays added and is reused when instantiated again.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment)object;
        if(fragment != null) {
            fragment.setMenuVisibility(true);
        }

    }

    protected Back(FragmentManager fragmentManager, ArrayList fragments) {
        super((FragmentManager)null);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }
}
