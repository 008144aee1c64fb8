/*
 * Holds one view for subclasses to read its size and position.
 */
package app.guide;

import android.view.View;

public abstract class ViewWrapper {

    protected View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

}
