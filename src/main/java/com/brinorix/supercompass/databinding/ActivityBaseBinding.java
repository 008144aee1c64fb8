/*
 * Declares the views and the two view-model variables of the activity_base layout, and leaves the
 * variable setters to a concrete subclass. Callers get an instance through the static inflate
 * methods. These hand the layout resource to the data-binding library with no parent view, so the
 * caller must attach the returned root itself. The one-argument form uses the default binding
 * component.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brinorix.supercompass.R;

import app.compass.state.AllToolsViewModel;
import app.compass.state.ThemeManager;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    /**
     * Source of the Boolean LiveData that the subclass uses to decide whether the bottom
     * navigation view is shown. It is replaced through setVisibilityModel.
     */
    protected ThemeManager visibilityModel;
    /**
     * Source of the Drawable LiveData that the subclass applies as the container's background. It
     * is replaced through setBackgroundModel.
     */
    protected AllToolsViewModel backgroundModel;
    public final FrameLayout baseFragment;
    public final BottomNavigationView navigationView;
    public final RelativeLayout container;

    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout baseFragment, BottomNavigationView navigationView, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseFragment = baseFragment;
        this.navigationView = navigationView;
        this.container = container;
    }

    public abstract void setBackgroundModel(AllToolsViewModel backgroundModel);

    public abstract void setVisibilityModel(ThemeManager visibilityModel);

    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the library maps R.layout.activity_base to a subclass of this type.
     */
    public static ActivityBaseBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, null, false, component);
    }
}
