/*
 * Hosts a two-page pager with a compass page at index 0 and a level page at index 1, plus an icon
 * indicator that marks the current page. onCreate builds or recovers both child fragments before
 * onCreateView wires them into an adapter, so the page list is full before the pager asks for
 * pages. A page change listener pauses the page that leaves view and resumes the one that enters.
 * An event bus subscription shows or hides the indicator, and stop saves the current page index to
 * settings.
 */
package com.brinorix.supercompass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.brinorix.level.BaseFragment;
import com.brinorix.level.LevelFragment;
import com.brinorix.supercompass.databinding.FragmentVpBaseBinding;
import com.brinorix.supercompass.views.IconIndicator;
import com.brinorix.supercompass.views.JustNoScrollViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.data.ExitEvent;
import app.data.ToggleState;

import org.greenrobot.eventbus.Subscribe;

public class CompassBaseFragment extends BaseFragment {

	public String COMPASS_VP_INDEX = "int_compass_vp";

	private FragmentPagerAdapter mAdapter;
	private IconIndicator mIconIndicator;
	private LinearLayout ll_iconIndicator;

	/**
	 * Page order is fixed as compass then level; the listener and setPauseWithPager rely on
	 * positions 0 and 1 meaning these two pages.
	 */
	private final ArrayList<Fragment> fragments = new ArrayList<>();
	private JustNoScrollViewPager mViewPager;
	private FragmentManager mFragmentManager;

	private CompassFragment mCompassFragment = null;
	private LevelFragment mLevelFragment = null;

	private FragmentVpBaseBinding mBinding;

	public CompassFragment getmCompassFragment() {
		return mCompassFragment;
	}

	public LevelFragment getmLevelFragment() {
		return mLevelFragment;
	}

	/**
	 * If the binding is not inflated yet, the exception is swallowed and the previously cached
	 * pager is returned, which may be null.
	 */
	public JustNoScrollViewPager getmViewPager() {
		try {
			mViewPager = mBinding.viewPager;
		} catch (Exception ignore) {

		}
		return mViewPager;
	}

	@Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFragmentManager = getChildFragmentManager();
		// After a recreation, the child manager already holds the restored pages, and reusing them
		// avoids adding duplicate fragments. Any missing type is created fresh, and both branches
		// leave the list ordered compass first, level second.
		List<Fragment> fs = mFragmentManager.getFragments();
		if (fs.isEmpty()) {
			mCompassFragment = new CompassFragment();
			mLevelFragment = new LevelFragment();
			fragments.add(mCompassFragment);
			fragments.add(mLevelFragment);
		} else {
			mCompassFragment = null;
			mLevelFragment = null;
			for (Fragment f : fs) {
				if (f instanceof LevelFragment) {
					mLevelFragment = (LevelFragment) f;
				} else if (f instanceof CompassFragment) {
					mCompassFragment = (CompassFragment) f;
				}
			}
			if (mCompassFragment == null){
				mCompassFragment = new CompassFragment();
			}

			if (mLevelFragment == null){
				mLevelFragment = new LevelFragment();
			}

			fragments.add(mCompassFragment);
			fragments.add(mLevelFragment);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Logger.getInstance().logInterval("CompassBaseFragment onCreateView enter",new Date().getTime(),false);
		super.onCreateView(inflater, container, savedInstanceState);
		mBinding = FragmentVpBaseBinding.inflate(inflater,container,false);
		mAdapter = new FragmentPagerAdapter(mFragmentManager){
			@NonNull
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		};
		mViewPager = mBinding.viewPager;
		mViewPager.setAdapter(mAdapter);
		ll_iconIndicator = mBinding.rootLayout;
		// An empty container means the indicator has to be built, with one icon per page.
		// Otherwise its first child is reused as the indicator and synced to the current page.
		if (ll_iconIndicator != null && ll_iconIndicator.getChildCount() == 0) {
			if (getActivity() != null) {
				mIconIndicator = new IconIndicator((NewsApplication.instance));
				mIconIndicator.setShape(IconIndicator.ShapeType.RECTANGLE);
				mIconIndicator.createIndicators(fragments.size());
				ll_iconIndicator.addView(mIconIndicator);
				mIconIndicator.setSelection(mViewPager.getCurrentItem());
			}
		} else {
			mIconIndicator = (IconIndicator) ll_iconIndicator
					.getChildAt(0);
			mIconIndicator.setSelection(mViewPager.getCurrentItem());
		}
		// The listener is installed once per view and removed in onDestroyView, so recreating the
		// view never stacks a second listener.
		if (pageChangeListener == null) {
			pageChangeListener = new ViewPager.OnPageChangeListener() {
				public void onPageScrollStateChanged(int state) {
					// State 1 is a drag starting and 0 is the idle state, as in ViewPager's scroll
					// states. A drag pauses an attached level page that reports itself visible,
					// and settling on page 1 resumes it. The null check comes first because
					// isInvisible returns a Boolean that may be null.
					if (state == 1) {
						if (mLevelFragment.isInvisible() != null &&
								!mLevelFragment.isInvisible() && mLevelFragment.isAdded()){
							mLevelFragment.setPaused(true);
						}
                    }else if (state == 0) {
                    	if (mViewPager.getCurrentItem() == 1){
							mLevelFragment.setPaused(false);
                    	}
                    }
				}

				public void onPageSelected(int paramInt) {
					mIconIndicator.setSelection(paramInt);
					// Returning to the compass page posts an exit event before the pause states
					// are rebalanced.
					if (paramInt == 0){
						ExitEvent.post();
					}
					setPauseWithPager();
				}

				public void onPageScrolled(int paramInt1,
						float paramFloat, int paramInt2) {
				}
			};
			mViewPager.addOnPageChangeListener(pageChangeListener);
		}
		Logger.getInstance().logInterval("CompassBaseFragment onCreateView exit",new Date().getTime(),false);
		return mBinding.getRoot();
	}

	@Override
	public void onDestroy() {
		// Drops the references to the child pages; a later onCreate fills the list again.
		fragments.clear();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		try{
			// Wrapped because mViewPager is null if no view was created. Clearing the listener
			// lets the next onCreateView install a new one.
			mViewPager.removeOnPageChangeListener(pageChangeListener);
			pageChangeListener = null;
		} catch (Exception ignore){

		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	//    region ---------------------------------------------------------------------------EventBus

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ToggleState event) {
		if (event.isEnabled()) {
			// Assumes onCreateView has already assigned ll_iconIndicator.
			ll_iconIndicator.setVisibility(View.VISIBLE);
		} else {
			ll_iconIndicator.setVisibility(View.GONE);
		}
	}
//    endregion------------------------------------------------------------------------------------

	@Override
	public void onHiddenChanged(boolean hidden) {
		try {
			Logger.getInstance().error("CompassFragment", "CompassFragment  onHiddenChanged");
			// Only the page currently shown gets the options-menu flag, so hiding this fragment
			// withdraws that page's menu and showing it restores the menu.
			setWillHasOptionsMenu(!hidden);
			super.onHiddenChanged(hidden);
		} catch (Exception ignore){

		}
	}

	private void setWillHasOptionsMenu(boolean hasOptionsMenu) {
		try {
			if (mViewPager != null && fragments != null){
				fragments.get(mViewPager.getCurrentItem()).setHasOptionsMenu(hasOptionsMenu);
			}
		} catch (Exception ignore) {
		}
	}

	public void setPaused(Boolean paused) {
		// Passes the pause state to the current page if it is attached, then records it on this
		// fragment too.
		BaseFragment f = (BaseFragment) mAdapter.getItem(mViewPager.getCurrentItem());
		if (f.isAdded()){
			f.setPaused(paused);
		}
		super.setPaused(paused);
	}

	@Override
	protected void fragmentOnVisible() {

	}

	@Override
	protected void fragmentOnGone() {

	}

	public void setmCompassFragment(CompassFragment mCompassFragment) {
		this.mCompassFragment = mCompassFragment;
	}

	public void setmLevelFragment(LevelFragment mLevelFragment) {
		this.mLevelFragment = mLevelFragment;
	}

	public void setmViewPager(JustNoScrollViewPager mViewPager) {
		this.mViewPager = mViewPager;
	}

	private  ViewPager.OnPageChangeListener pageChangeListener;

	/**
	 * A page whose isInvisible is null is always called. Otherwise the shown page is resumed only
	 * if it reports invisible, and the other page is paused only if it reports visible. Example:
	 * on page 1 with the level invisible and the compass visible, the level is resumed and the
	 * compass is paused.
	 */
	private void setPauseWithPager(){
		if (mViewPager.getCurrentItem() == 0) {
			if (mCompassFragment.isAdded() && (mCompassFragment.isInvisible() == null || mCompassFragment.isInvisible())) {
				mCompassFragment.setPaused(false);
			}
			if (mLevelFragment.isAdded() && (mLevelFragment.isInvisible() == null || !mLevelFragment.isInvisible())) {
				mLevelFragment.setPaused(true);
			}
		} else {
			if (mLevelFragment.isAdded() && (mLevelFragment.isInvisible() == null || mLevelFragment.isInvisible())) {
				mLevelFragment.setPaused(false);
			}
			if (mCompassFragment.isAdded() && (mCompassFragment.isInvisible() == null || !mCompassFragment.isInvisible())) {
				mCompassFragment.setPaused(true);
			}
		}
	}

	public void stop() {
		// Needs the pager from onCreateView; the saved index is 0 for the compass page or 1 for
		// the level page.
		int i = mViewPager.getCurrentItem();
		CompassSettings.getInstance().putInt(COMPASS_VP_INDEX, i);
	}
}
