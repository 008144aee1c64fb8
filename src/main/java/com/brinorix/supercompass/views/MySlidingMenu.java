/*
 * Two-child horizontal container: child 0 is a menu as wide as the screen, and child 1 is the
 * content, laid out right after it and 100 dp narrower than the screen. open and close animate
 * this view's own horizontal scroll with a Scroller over 500 ms. computeScroll applies each step,
 * moves the content's scroll along with it and updates openFraction. Sizes come from the display
 * metrics read in the constructor, not from the measure specs.
 */
package com.brinorix.supercompass.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Scroller;

public class MySlidingMenu extends ViewGroup {
    private final Scroller scroller;

    private final int screenWidth;
    private final int screenHeight;
    /**
     * This is 100 dp in px; at density 3 that is 300 px, so a 1080 px wide screen gets 780 px of
     * content.
     */
    private final int edgeOffset;

    private int menuWidth;
    private int contentWidth;
    private ViewGroup menuView;
    private ViewGroup contentView;

    private boolean open;
    private float openFraction;

    public MySlidingMenu(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        DisplayMetrics metric = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);

        screenWidth = metric.widthPixels;        // 屏幕宽度
        screenHeight = metric.heightPixels;    // 屏幕高度

        edgeOffset = dpToPx(context, 100);

        scroller = new Scroller(context);

        open = false;
    }

    public MySlidingMenu(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    private int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    private void syncContentScroll() {
        // The content is scrolled to the scroller's Y, which open and close keep at 0.
        int currentX = scroller.getCurrY();
        contentView.scrollTo(0, currentX);
    }

    public void close() {
        // The scroll runs from the current scrollX back to 0, wherever an earlier animation had
        // stopped.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 500);
        postInvalidate();
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public void computeScroll() {
        if(scroller.computeScrollOffset()){
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            syncContentScroll();
            // Scrolled share of the content width; scrollX 390 with a content width of 780 gives
            // 0.5.
            openFraction = Math.abs((float) getScrollX()) / contentWidth;
            postInvalidate();
        }
    }

    public void open() {
        // Scrolls right by contentWidth from the current position; from 0 with a 780 px content
        // width it ends at 780.
        scroller.startScroll(getScrollX(), 0, contentWidth, 0, 500);
        postInvalidate();
        open = true;
    }

    public void toggle() {
        if(open){
            close();
        } else {
            open();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The menu spans 0..screenWidth and the content starts at screenWidth, so scrolling by
        // contentWidth shows the menu's last edgeOffset pixels followed by the whole content.
        menuView.layout(0, 0, screenWidth, screenHeight);
        contentView.layout(screenWidth,0, screenWidth + contentWidth, screenHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children are fetched here because they exist only after inflation; with fewer than
        // two children these casts and calls fail.
        contentView = (ViewGroup) getChildAt(1);
        menuView = (ViewGroup) getChildAt(0);
        // Writing into the children's LayoutParams fixes their widths before measureChild reads
        // them.
        contentWidth = contentView.getLayoutParams().width = screenWidth - edgeOffset;
        menuWidth = menuView.getLayoutParams().width = screenWidth;
        measureChild(menuView, widthMeasureSpec, heightMeasureSpec);
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        // The measured width is the sum of both children, which is wider than the screen.
        setMeasuredDimension(contentWidth + menuWidth, screenHeight);
    }

    /**
     * Only the flag changes here; no scroll is started.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }
}
