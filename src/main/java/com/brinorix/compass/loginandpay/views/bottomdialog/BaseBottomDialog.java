/*
 * Base for dialogs pinned to the bottom of the screen. Subclasses supply a layout id, bind its
 * views in initView, and may override the outside-touch, dim, tag and height hooks. The style is
 * set in onCreate, and the layout is inflated and handed to initView in onCreateView. In onStart
 * the window is stretched to full width and anchored at the bottom.
 */
package com.brinorix.compass.loginandpay.views.bottomdialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brinorix.compass.loginandpay.R;

public abstract class BaseBottomDialog extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public float getDimAmount() {
        return 0.2f;
    }

    public String getDialogTag() {
        return "base_bottom_dialog";
    }

    public int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens here rather than in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Only a positive pixel height is applied as given; a layout constant such as the default
        // MATCH_PARENT (-1) is not above zero, so the window wraps its content instead. For
        // example, 600 gives a 600 px dialog and -1 gives WRAP_CONTENT.
        if (getDialogHeight() > 0) {
            params.height = getDialogHeight();
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
