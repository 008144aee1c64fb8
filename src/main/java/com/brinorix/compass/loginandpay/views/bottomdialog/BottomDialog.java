/*
 * Builds a bottom dialog fluently: create stores the FragmentManager, and the setters record the
 * layout, view callback, dim amount, outside-cancel flag and tag, each returning the same
 * instance. The base dialog reads these values back through the overridden getters, and initView
 * hands the inflated view to the listener. show() must come after create, because only create sets
 * the manager it uses.
 */
package com.brinorix.compass.loginandpay.views.bottomdialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/** A bottom dialog built from a layout; the caller binds its views in the view listener. */
public class BottomDialog extends BaseBottomDialog {
    private FragmentManager fragmentManager;
    private ViewListener viewListener;
    private int layoutRes;
    /**
     * Read from the superclass implementation at construction, not from this class's override, so
     * it holds the base default until setDimAmount changes it.
     */
    private float dimAmount = super.getDimAmount();
    private boolean cancelOutside = true;
    /**
     * Defaults to the base dialog tag; show() uses whatever value is current when it runs.
     */
    private String tag = super.getDialogTag();

    public interface ViewListener {
        void bindView(View v);
    }

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        // create is the only place fragmentManager is assigned, so a dialog built with new has no
        // manager for show().
        dialog.fragmentManager = manager;
        return dialog;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        viewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        dimAmount = dim;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        cancelOutside = cancel;
        return this;
    }

    public BottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public int getLayoutId() {
        // Stays 0 unless setLayoutRes is called before the base dialog inflates.
        return layoutRes;
    }

    @Override
    public void initView(View view) {
        // Without a listener the inflated layout is shown with nothing bound.
        if (viewListener != null) {
            viewListener.bindView(view);
        }
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return cancelOutside;
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    public String getDialogTag() {
        return tag;
    }

    public void show() {
        // Passes the stored manager and the current tag to the DialogFragment show.
        show(fragmentManager, tag);
    }
}
