package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;
import com.brinorix.supercompass.fragment.GpsInfoViewModel;

import app.compass.state.ThemeManager;

// Class for handling bindings to view_page_gps.xml layout variables.

public abstract class ViewPageGpsBinding extends ViewDataBinding {

	/**
	 * Both are held for the subclass and change only through setTheme and setViewModel.
	 */
	protected ThemeManager theme;
	protected GpsInfoViewModel viewModel;

	public abstract void setTheme(ThemeManager Theme);

	public abstract void setViewModel(GpsInfoViewModel ViewModel);

	/**
	 * The argument order is fixed. A subclass passes the views from its bindings array in exactly
	 * this order, and each one lands in the field of the same name. _localFieldCount sizes the
	 * base class's observer slots.
	 */
	protected ViewPageGpsBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			android.widget.RelativeLayout relativeLayout,
			android.widget.TextView textView,
			android.widget.LinearLayout linearLayout,
			android.widget.TextView textView2,
			android.widget.TextView textView3,
			android.widget.ImageButton imageButton,
			android.widget.ImageButton imageButton2,
			android.widget.ImageView imageView,
			android.view.View view,
			android.view.View view2,
			android.view.View view3,
			android.view.View view4,
			android.view.View view5,
			android.view.View view6,
			android.widget.ImageView imageView2,
			android.widget.LinearLayout linearLayout2,
			android.widget.LinearLayout linearLayout3,
			android.widget.TextView textView4,
			android.widget.TextView textView5,
			android.widget.LinearLayout linearLayout4,
			android.widget.LinearLayout linearLayout5,
			android.widget.LinearLayout linearLayout6,
			android.widget.TextView textView6,
			android.widget.TextView textView7,
			android.widget.LinearLayout linearLayout7,
			android.widget.TextView textView8,
			android.widget.TextView textView9,
			android.widget.TextView textView10,
			android.widget.TextView textView11,
			android.widget.LinearLayout linearLayout8) {
		super(_bindingComponent, _root, _localFieldCount);
		this.relativeLayout = relativeLayout;
		this.textView = textView;
		this.linearLayout = linearLayout;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.imageButton = imageButton;
		this.imageButton2 = imageButton2;
		this.imageView = imageView;
		this.view = view;
		this.view2 = view2;
		this.view3 = view3;
		this.view4 = view4;
		this.view5 = view5;
		this.view6 = view6;
		this.imageView2 = imageView2;
		this.linearLayout2 = linearLayout2;
		this.linearLayout3 = linearLayout3;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.linearLayout4 = linearLayout4;
		this.linearLayout5 = linearLayout5;
		this.linearLayout6 = linearLayout6;
		this.textView6 = textView6;
		this.textView7 = textView7;
		this.linearLayout7 = linearLayout7;
		this.textView8 = textView8;
		this.textView9 = textView9;
		this.textView10 = textView10;
		this.textView11 = textView11;
		this.linearLayout8 = linearLayout8;
	}

	/**
	 * Inflates and binds the layout for a type-safe wrapper around a view.
	 */
	public static ViewPageGpsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// This uses the application-wide default component, which is null when none was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds the layout for a type-safe wrapper around a view.
	 */
	public static ViewPageGpsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast relies on view_page_gps mapping to a ViewPageGpsBinding subclass. Inflating
		// through this class with a different layout would fail here.
		return (ViewPageGpsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_page_gps, root, attachToRoot, bindingComponent);
	}

	/**
	 * These are all final and assigned once in the constructor, so they keep the views resolved at
	 * inflation for the binding's lifetime.
	 */
	public final android.widget.RelativeLayout relativeLayout;
	public final android.widget.TextView textView;
	public final android.widget.LinearLayout linearLayout;
	public final android.widget.TextView textView2;
	public final android.widget.TextView textView3;
	public final android.widget.ImageButton imageButton;
	public final android.widget.ImageButton imageButton2;
	public final android.widget.ImageView imageView;
	public final android.view.View view;
	public final android.view.View view2;
	public final android.view.View view3;
	public final android.view.View view4;
	public final android.view.View view5;
	public final android.view.View view6;
	public final android.widget.ImageView imageView2;
	public final android.widget.LinearLayout linearLayout2;
	public final android.widget.LinearLayout linearLayout3;
	public final android.widget.TextView textView4;
	public final android.widget.TextView textView5;
	public final android.widget.LinearLayout linearLayout4;
	public final android.widget.LinearLayout linearLayout5;
	public final android.widget.LinearLayout linearLayout6;
	public final android.widget.TextView textView6;
	public final android.widget.TextView textView7;
	public final android.widget.LinearLayout linearLayout7;
	public final android.widget.TextView textView8;
	public final android.widget.TextView textView9;
	public final android.widget.TextView textView10;
	public final android.widget.TextView textView11;
	public final android.widget.LinearLayout linearLayout8;
}
