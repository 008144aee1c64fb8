package com.alrelio.brinorix.baseutil.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.checkbox.MaterialCheckBox;

/** The "don't ask again" box of the rating prompt. */
public class RatingMaterialCheckBox extends MaterialCheckBox {
    public RatingMaterialCheckBox(Context context) {
        super(context);
    }

    public RatingMaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
