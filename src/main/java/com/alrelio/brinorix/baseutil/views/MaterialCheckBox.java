/*
 * Extends the Material check box with isAgreed, which reports the checked state. Both constructors
 * only pass their arguments to the parent.
 */
package com.alrelio.brinorix.baseutil.views;

import android.content.Context;
import android.util.AttributeSet;

/** The agreement box of the login and VIP pages. */
public class MaterialCheckBox extends com.google.android.material.checkbox.MaterialCheckBox {
    public MaterialCheckBox(Context context) {
        super(context);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAgreed() {
        return isChecked();
    }
}
