/*
 * ScrollView that passes each scroll-offset change, together with the previous offsets, to a
 * single optional listener.
 */
package com.brinorix.feedsnews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    /**
     * At most one listener is held. Setting a new one replaces the old one, and setting null stops
     * the callbacks.
     */
    private ScrollViewListener scrollViewListener = null;
    public  interface ScrollViewListener {
         void onScrollChange(ObservableScrollView scrollView,
                                    int x, int y,
                                    int oldx, int oldy);

    }
    public ObservableScrollView(Context context,
                                AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
    @Override
    protected void onScrollChanged(final int x,final int y,final int oldx,final int oldy) {
        // The base handling runs first, so the view has already finished its own scroll
        // bookkeeping when the listener receives the new position.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChange(this, x, y, oldx, oldy);
        }
    }
}
