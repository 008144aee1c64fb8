/*
 * TabLayout that, after the base class binds it to a ViewPager, also keeps a reference to that
 * pager and to the adapter the pager held at that moment.
 */
package com.brinorix.feedsnews.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class MyTabLayout extends TabLayout {
	private ViewPager viewPager;
	private PagerAdapter pagerAdapter;

	public MyTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setupWithViewPager(ViewPager viewPager) {
		super.setupWithViewPager(viewPager);
		// The adapter is read once at binding time, so an adapter set on the pager later is not
		// reflected in this field.
		pagerAdapter = viewPager.getAdapter();
		this.viewPager = viewPager;
	}
}
