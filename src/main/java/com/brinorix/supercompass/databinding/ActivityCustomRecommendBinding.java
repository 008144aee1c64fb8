/*
 * Declares the views of the activity_custom_recommend layout. These are two sets of button, text
 * and container, one for the recommend option and one for the shake option, plus the included
 * title, which gets its own LayoutTitleBinding. The layout has no binding variables, so the class
 * only holds fixed view references, set once in the constructor. The inflate methods create the
 * binding with no parent view and leave attaching it to the caller. The one-argument form uses the
 * default binding component.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public abstract class ActivityCustomRecommendBinding extends ViewDataBinding {
    public final Button setIfRecommendButton;
    public final Button setIfShakeButton;
    /**
     * Nested binding for the included title layout. It is null when the subclass finds no view for
     * the include.
     */
    public final LayoutTitleBinding layoutTitle;
    public final LinearLayout setIfRecommendLayout;
    public final LinearLayout setIfShakeLayout;
    public final TextView setIfRecommendText;
    public final TextView setIfShakeText;

    protected ActivityCustomRecommendBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button setIfRecommendButton, Button setIfShakeButton,
        LayoutTitleBinding layoutTitle, LinearLayout setIfRecommendLayout,
        LinearLayout setIfShakeLayout, TextView setIfRecommendText, TextView setIfShakeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.setIfRecommendButton = setIfRecommendButton;
        this.setIfShakeButton = setIfShakeButton;
        this.layoutTitle = layoutTitle;
        this.setIfRecommendLayout = setIfRecommendLayout;
        this.setIfShakeLayout = setIfShakeLayout;
        this.setIfRecommendText = setIfRecommendText;
        this.setIfShakeText = setIfShakeText;
    }

    public static ActivityCustomRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomRecommendBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityCustomRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_recommend, null, false, component);
    }
}
