// Stand-in for PromptDialog: a small loading or warning box laid over the activity's content.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {
    private final Activity activity;
    private final Builder builder = new Builder();
    private FrameLayout shown;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void showLoading(String text) {
        showLoading(text, builder.anim);
    }

    public void showLoading(String text, boolean withAnim) {
        show(text, true, withAnim);
    }

    /**
     * Here a warning is only the text in the dark box, with no icon; it removes itself after the
     * builder's duration unless another box has replaced it.
     */
    public void showWarn(String text) {
        FrameLayout box = show(text, false, builder.anim);
        box.postDelayed(() -> {
            if (shown == box) {
                dismiss();
            }
        }, builder.duration);
    }

    public void dismiss() {
        FrameLayout box = shown;
        if (box != null && builder.anim) {
            shown = null;
            box.animate().alpha(0f).setDuration(200).withEndAction(() -> remove(box));
        } else {
            dismissImmediately();
        }
    }

    public void dismissImmediately() {
        remove(shown);
        shown = null;
    }

    private static void remove(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    private FrameLayout show(String text, boolean loading, boolean withAnim) {
        dismissImmediately();
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int pad = (int) (16 * dp);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        card.setBackground(bg);
        if (loading) {
            card.addView(new ProgressBar(activity));
        }
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(builder.textColor);
        card.addView(tv);
        FrameLayout box = new FrameLayout(activity);
        box.setClickable(!builder.touchAble);
        box.addView(card, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(box, new FrameLayout.LayoutParams(-1, -1));
        if (withAnim) {
            box.setAlpha(0f);
            box.animate().alpha(1f).setDuration(200);
        }
        shown = box;
        return box;
    }

    public static class Builder {
        boolean touchAble;
        boolean anim = true;
        int textColor = Color.WHITE;
        long duration = 2000;

        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder withAnim(boolean anim) {
            this.anim = anim;
            return this;
        }

        public Builder loadingDuration(long millis) {
            duration = millis;
            return this;
        }
    }
}
