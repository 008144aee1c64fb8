/*
 * A frame layout whose only added behaviour is showing a string resource in its child TextView
 * with id title.
 */
package com.brinorix.supercompass.baidumapui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinorix.supercompass.R;

public final class FeatureView extends FrameLayout {
	/**
	 * Looks the child up on every call, so that child must already be inflated into this layout.
	 */
	public synchronized void setTitleId(int titleId) {
		((TextView) findViewById(R.id.title)).setText(titleId);
	}

	protected FeatureView() {
		super(null);
	}

	public FeatureView(Context context) {
		super(context);
	}

	public FeatureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
