/*
 * Declares the binding type for the GPS info page layout. It holds final references to that
 * layout's views, two protected slots for a ThemeManager and a GpsInfoViewModel, and static
 * inflate helpers. A concrete subclass must implement the two setters and fill the view references
 * through the protected constructor. inflate obtains such an instance by inflating
 * R.layout.view_page_gps through the data-binding runtime.
 */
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
	 * Holds the current colour state and view model. They are null until the subclass's setters
	 * store them.
	 */
	protected ThemeManager mColorState;
	protected GpsInfoViewModel mViewModel;

	/**
	 * Left abstract so the concrete binding can store the value, mark it dirty and request a
	 * rebind.
	 */
	public abstract void setColorState(ThemeManager ColorState);

	public abstract void setViewModel(GpsInfoViewModel ViewModel);

	/**
	 * Only the component, the root and the local-field count go to ViewDataBinding. Every view
	 * argument is assigned to the matching final field, so a null argument leaves that field null
	 * for the binding's whole lifetime.
	 */
	protected ViewPageGpsBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			android.widget.RelativeLayout relativeLayout,
			android.widget.TextView statusValue,
			android.widget.LinearLayout linearLayout,
			android.widget.TextView speedValue,
			android.widget.TextView bearingValue,
			android.widget.ImageButton imageButton,
			android.widget.ImageButton imageButton2,
			android.widget.ImageView imageView,
			android.view.View divider1,
			android.view.View divider2,
			android.view.View divider3,
			android.view.View divider4,
			android.view.View divider5,
			android.view.View divider6,
			android.widget.ImageView imageView2,
			android.widget.LinearLayout linearLayout2,
			android.widget.LinearLayout linearLayout3,
			android.widget.TextView altitudeValue,
			android.widget.TextView altitudeLabel,
			android.widget.LinearLayout linearLayout4,
			android.widget.LinearLayout linearLayout5,
			android.widget.LinearLayout linearLayout6,
			android.widget.TextView accuracyValue,
			android.widget.TextView accuracyLabel,
			android.widget.LinearLayout linearLayout7,
			android.widget.TextView headingValue,
			android.widget.TextView satelliteCountValue,
			android.widget.TextView speedLabel,
			android.widget.TextView headingLabel,
			android.widget.LinearLayout linearLayout8) {
		// The superclass must run first, as Java requires, before the final view fields are
		// assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.relativeLayout = relativeLayout;
		this.statusValue = statusValue;
		this.linearLayout = linearLayout;
		this.speedValue = speedValue;
		this.bearingValue = bearingValue;
		this.imageButton = imageButton;
		this.imageButton2 = imageButton2;
		this.imageView = imageView;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.divider4 = divider4;
		this.divider5 = divider5;
		this.divider6 = divider6;
		this.imageView2 = imageView2;
		this.linearLayout2 = linearLayout2;
		this.linearLayout3 = linearLayout3;
		this.altitudeValue = altitudeValue;
		this.altitudeLabel = altitudeLabel;
		this.linearLayout4 = linearLayout4;
		this.linearLayout5 = linearLayout5;
		this.linearLayout6 = linearLayout6;
		this.accuracyValue = accuracyValue;
		this.accuracyLabel = accuracyLabel;
		this.linearLayout7 = linearLayout7;
		this.headingValue = headingValue;
		this.satelliteCountValue = satelliteCountValue;
		this.speedLabel = speedLabel;
		this.headingLabel = headingLabel;
		this.linearLayout8 = linearLayout8;
	}

	/**
	 * Inflates and binds the layout for a type-safe wrapper around a view.
	 */
	public static ViewPageGpsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the default component set through DataBindingUtil, which may be null when none was
		// set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds the layout for a type-safe wrapper around a view.
	 */
	public static ViewPageGpsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// inflateInternal inflates the layout and creates its binding. The cast assumes that
		// binding is of this type. attachToRoot has its LayoutInflater meaning.
		return (ViewPageGpsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_page_gps, root, attachToRoot, bindingComponent);
	}

	/**
	 * Assigned once in the constructor, so callers can read these views directly without
	 * findViewById.
	 */
	public final android.widget.RelativeLayout relativeLayout;
	public final android.widget.TextView statusValue;
	public final android.widget.LinearLayout linearLayout;
	public final android.widget.TextView speedValue;
	public final android.widget.TextView bearingValue;
	public final android.widget.ImageButton imageButton;
	public final android.widget.ImageButton imageButton2;
	public final android.widget.ImageView imageView;
	public final android.view.View divider1;
	public final android.view.View divider2;
	public final android.view.View divider3;
	public final android.view.View divider4;
	public final android.view.View divider5;
	public final android.view.View divider6;
	public final android.widget.ImageView imageView2;
	public final android.widget.LinearLayout linearLayout2;
	public final android.widget.LinearLayout linearLayout3;
	public final android.widget.TextView altitudeValue;
	public final android.widget.TextView altitudeLabel;
	public final android.widget.LinearLayout linearLayout4;
	public final android.widget.LinearLayout linearLayout5;
	public final android.widget.LinearLayout linearLayout6;
	public final android.widget.TextView accuracyValue;
	public final android.widget.TextView accuracyLabel;
	public final android.widget.LinearLayout linearLayout7;
	public final android.widget.TextView headingValue;
	public final android.widget.TextView satelliteCountValue;
	public final android.widget.TextView speedLabel;
	public final android.widget.TextView headingLabel;
	public final android.widget.LinearLayout linearLayout8;
}
