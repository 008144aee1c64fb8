/*
 * Builds a FrameLayout that inflates custom_attach_popup2 into itself when created from code, with
 * the inflated views attached as its children.
 */
package com.alrelio.brinorix.baseutil.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alrelio.brinorix.baseutil.R;

/** The login page's "more" popup. */
public class CustomAttachPopup2 extends FrameLayout {
    public CustomAttachPopup2(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_attach_popup2, this, true);
    }
}
