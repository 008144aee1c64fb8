/*
 * Declares the views of the activity_recommended_apps layout: the root, a title bar holding a
 * back-button area, and the list of apps. It has no binding variables, so it only holds view
 * references, set once by the constructor. The inflate methods create the binding with no parent
 * view, so the caller must attach the root. The one-argument form uses the default binding
 * component.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public abstract class ActivityRecommendedAppsBinding extends ViewDataBinding {
    public final LinearLayout backButtonLayout;
    public final ListView appsList;
    /**
     * Unlike the other fields, this is the layout's root view itself.
     */
    public final RelativeLayout rootLayout;
    public final RelativeLayout titleLayout;

    protected ActivityRecommendedAppsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout backButtonLayout, ListView appsList,
        RelativeLayout rootLayout, RelativeLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButtonLayout = backButtonLayout;
        this.appsList = appsList;
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
    }

    public static ActivityRecommendedAppsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecommendedAppsBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityRecommendedAppsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommended_apps, null, false, component);
    }
}
