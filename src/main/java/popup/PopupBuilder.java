/*
 * Shows a view in a PopupWindow sized to its content, dropped down below an anchor view. The
 * Builder collects options through chainable setters, and show() applies them all at once and
 * returns the window so the caller can dismiss it. show() uses the popup view and the anchor view
 * as given, so set both before calling it.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Shows a view as a popup below the view it is attached to. */
public class PopupBuilder {
    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPress = true;
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadow = true;
        private View attachView;
        private View popupView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDismissOnBackPress(boolean dismiss) {
            dismissOnBackPress = dismiss;
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder setHasShadow(boolean shadow) {
            hasShadow = shadow;
            return this;
        }

        public Builder setAttachView(View view) {
            attachView = view;
            return this;
        }

        public Builder setPopupView(View view) {
            popupView = view;
            return this;
        }

        public PopupWindow show() {
            // The fourth argument is focusable. A focusable popup receives the back key and is
            // dismissed by it, which is how dismissOnBackPress takes effect.
            PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dismissOnBackPress);
            window.setOutsideTouchable(dismissOnTouchOutside);
            // The "shadow" is a translucent black background (alpha 0x66 of 0xFF, about 40%)
            // behind the popup's own content, not a dimming of the screen.
            window.setBackgroundDrawable(new ColorDrawable(hasShadow ? 0x66000000 : Color.TRANSPARENT));
            window.showAsDropDown(attachView);
            return window;
        }
    }
}
