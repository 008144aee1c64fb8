/*
 * Shows a full-screen guide overlay in a dialog. Callers place views on it, either with their own
 * params or relative to an anchor, and mark one view to highlight, then call show() and later
 * dismiss(). The builder methods return this so calls can chain, and all of them act on the guide
 * view and dialog created in the constructor.
 */
package app.guide;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.views.guide.GuideView;

public class GuideDialog {

    private final GuideView guideView;
    private final Dialog dialog;

    public GuideDialog(Activity activity) {
        guideView = new GuideView(activity);
        dialog = new Dialog(activity, R.style.guide_dialog);
        dialog.setContentView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));

        Window window = dialog.getWindow();
        if (window != null) {
            // Zero decor padding and a MATCH_PARENT window make the guide view fill the screen, so
            // margins computed from window coordinates land where expected.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public GuideDialog addView(View view, RelativeLayout.LayoutParams params) {
        // A null view or null params is ignored, and the dialog is returned unchanged.
        if (view == null || params == null)
            return this;

        guideView.addView(view, params);
        return this;
    }

    /**
     * gravity bits: 1 left of anchor, 2 right of anchor, 0x40 right edges aligned,
     * 4 above anchor, 8 below anchor, 0x80 bottom edges aligned
     */
    public GuideDialog positionRelativeTo(View view, View anchor, int gravity, int offsetX, int offsetY) {
        if (view == null || anchor == null)
            return this;

        // This is the largest size a MeasureSpec can hold, so the view is measured at its natural
        // size before its measured width and height are used below.
        int wSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        view.measure(wSpec, wSpec);

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int startX = location[0];
        int startY = location[1];
        // Only the first set bit among 1, 2 and 0x40 is used; left and right-aligned placement
        // negate offsetX, so a positive offset moves the view leftward.
        if ((gravity & 1) > 0) {
            startX -= view.getMeasuredWidth();
            offsetX = -offsetX;
        } else if ((gravity & 2) > 0) {
            startX += anchor.getWidth();
            // Right placement also moves the view's top down to the anchor's vertical middle,
            // before any vertical bit adds to it.
            startY += (int) ((float) (anchor.getHeight()) / 2f);
        } else if ((gravity & 0x40) > 0) {
            startX += anchor.getMeasuredWidth() - view.getMeasuredWidth();
            offsetX = -offsetX;
        }

        // The vertical bits follow the same rule; above and bottom-aligned placement negate
        // offsetY, so a positive offset moves the view upward.
        if ((gravity & 4) > 0) {
            startY -= view.getMeasuredHeight();
            offsetY = -offsetY;
        } else if ((gravity & 8) > 0) {
            startY += anchor.getMeasuredHeight();
        } else if ((gravity & 0x80) > 0) {
            startY += anchor.getMeasuredHeight() - view.getMeasuredHeight();
            offsetY = -offsetY;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Example: an anchor at (200, 500) sized 100x60, a view of 80x40, gravity 9 (left and
        // below) and offsets 10 and 5 give margins (110, 565).
        params.setMargins(startX + offsetX, startY + offsetY, 0, 0);
        addView(view, params);
        return this;
    }

    public void dismiss() {
        // Dismisses only while showing, and any exception from the dismiss is printed, not thrown.
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public GuideDialog setHighlight(View view) {
        if (view == null)
            return this;

        guideView.setHighlightTarget(new HighlightTarget(view));
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public GuideDialog setGuideAlpha(float alpha) {
        guideView.setAlpha(alpha);
        return this;
    }

    public GuideDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public GuideDialog setDismissOnClick(boolean dismissOnClick) {
        // Passing false leaves any click listener set earlier in place.
        if (dismissOnClick) {
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return this;
    }

    public void show() {
        // Skips the call when the dialog is already visible.
        if (!isShowing()) {
            dialog.show();
        }
    }
}
