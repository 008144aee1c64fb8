/*
 * Declares the calibration views as public final fields set once by the constructor: a text, an
 * icon, and the RelativeLayout that contains them. It offers no inflate method and is abstract, so
 * instances come only through a subclass constructor.
 */
package com.brinorix.supercompass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CalibrationLayoutBinding extends ViewDataBinding {
    public final TextView calibrationText;
    public final ImageView calibrationIcon;
    public final RelativeLayout calibrationLayout;

    protected CalibrationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView calibrationText, ImageView calibrationIcon, RelativeLayout calibrationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calibrationText = calibrationText;
        this.calibrationIcon = calibrationIcon;
        this.calibrationLayout = calibrationLayout;
    }
}
