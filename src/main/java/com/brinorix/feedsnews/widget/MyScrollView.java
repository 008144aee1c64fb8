/*
 * ScrollView whose height is capped at a quarter of the screen height. Each measure pass replaces
 * the height spec with an AT_MOST spec, so the view can be shorter than the cap but never taller.
 * The width spec is left unchanged.
 */
package com.brinorix.feedsnews.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	private Context context;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		try {
			// The cast requires the view to be built with an Activity context. With any other
			// context the ClassCastException is caught, and the parent's original height spec is
			// used instead.
			Display defaultDisplay = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			DisplayMetrics displaymetrics = new DisplayMetrics();
			defaultDisplay.getMetrics(displaymetrics);
			
			int screenHeight = displaymetrics.heightPixels;
			// For example, a 1920px-high screen gives an AT_MOST limit of 480px.
			int totalHeight = screenHeight / 4;

			heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(totalHeight,
					View.MeasureSpec.AT_MOST);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
