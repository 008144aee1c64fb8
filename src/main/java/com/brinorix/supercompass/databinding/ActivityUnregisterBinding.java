/*
 * Declares the views of the activity_unregister layout: an unregister button, a text view and an
 * image button for the serial number, and the included title as a nested LayoutTitleBinding. It
 * has no binding variables, so the views are fixed references set once. The inflate methods create
 * the binding with no parent view, and the one-argument form uses the default binding component.
 */
package com.brinorix.supercompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinorix.supercompass.R;

public abstract class ActivityUnregisterBinding extends ViewDataBinding {
    public final Button unregisterButton;
    /**
     * Nested binding for the included title layout. It is null when the subclass finds no view for
     * the include.
     */
    public final LayoutTitleBinding layoutTitle;
    public final TextView serialNumText;
    public final ImageButton showSerialButton;

    protected ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button unregisterButton, LayoutTitleBinding layoutTitle, TextView serialNumText,
        ImageButton showSerialButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unregisterButton = unregisterButton;
        this.layoutTitle = layoutTitle;
        this.serialNumText = serialNumText;
        this.showSerialButton = showSerialButton;
    }

    public static ActivityUnregisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUnregisterBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityUnregisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_unregister, null, false, component);
    }
}
