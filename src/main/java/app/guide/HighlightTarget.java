/*
 * Wraps a view to give the centre point and circle radius of its highlighted area.
 */
package app.guide;

import app.ui.ScreenUtil;

import android.view.View;

/**
 * 被高亮的指定目标view
 */
public class HighlightTarget extends ViewWrapper {

    /**
     * 高亮区半径calc中的Padding值
     */
    private int r = 0;

    public HighlightTarget(View view) {
        super(view);
    }
    
    /**
     * 高亮位置为View中心位置
     */
    public int[] getCenterOnScreen() {
        int[] point = new int[2];
        view.getLocationOnScreen(point);
        point[0] = point[0] + view.getWidth() / 2;
        // The screen y includes the status bar, so its height is subtracted: a view at (100, 300)
        // sized 80x40 with a 24-pixel bar gives (140, 296).
        point[1] = point[1] + view.getHeight() / 2 - (int) ScreenUtil.getStatusBarHeight(view.getContext()); //这里要减去状态栏
        return point;
    }
    
    /**
     * 一个圆的半径
     * 通过长和宽中较长的一端作为标准半径
     */
    public float getRadius() {
        return (float) (Math.max(view.getWidth() / 2.0, view.getHeight() / 2.0) + r);
    }

}
