/*
 * Wraps a CompassDrawer2 and redraws it on size, theme, compact-mode and angle changes. The theme
 * is kept here so onSizeChanged can apply it after resizing; with no theme the drawer is
 * initialized instead. setDegree posts a redraw only when the angle has moved at least the
 * configured direction accuracy since the last drawn angle.
 */
package com.brinorix.supercompass.compassdrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.alrelio.brinorix.baseutil.ThemeUpdateListener;

import java.util.Objects;

import config.AppConfig;
import app.data.OrientationData;

public class JianjieCompassView extends View {

    //主题色
    private ThemeUpdateListener.UiThemeType theme;
    private CompassDrawer2 drawer = null;

    public JianjieCompassView(Context context) {
        super(context);
        initDrawer(context);
    }

    public JianjieCompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDrawer(context);
    }

    public JianjieCompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawer(context);
    }

    private void initDrawer(Context context) {
        drawer = new CompassDrawer2(context);
    }

    public void setTheme(ThemeUpdateListener.UiThemeType theme) {
        this.theme = theme;
        // The drawer gets the theme only once it reports a center; a redraw is posted either way.
        if (!Objects.isNull(drawer.getCenter())){
            drawer.setTheme(theme);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawer.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        drawer.setSize(width, height);
        if (Objects.isNull(theme))
            drawer.initialize();
        else
            drawer.setTheme(theme);
        postInvalidate();
    }

    public void setDegree(float degree) {
        drawer.setRotationAngle(degree);
        float accuracy = (float)AppConfig.getInstance().recognition_direction_accuracy;
        // lastRotationAngle changes only on a redraw, so a run of small changes redraws once their
        // total reaches the accuracy. The difference is raw, so a change from 359 to 1 counts as
        // 358.
        if (Math.abs(drawer.lastRotationAngle - drawer.rotationAngle) < accuracy)
            return;
        postInvalidate();
        drawer.lastRotationAngle = drawer.rotationAngle;
    }

    public void setIsSmall(boolean isSmall) {
        drawer.setCompact(isSmall);
        // initialize runs right after the mode change, so the posted redraw uses the new layout.
        drawer.initialize();
        postInvalidate();
    }

    public void setOrientationEvent(OrientationData orientation) {
        drawer.setOrientation(orientation);
    }
}
