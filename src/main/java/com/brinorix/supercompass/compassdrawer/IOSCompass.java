/*
 * Wraps a CompassDrawer and redraws it on size, theme, style and heading changes. The theme is
 * kept here so onSizeChanged can apply it after resizing; without a theme the drawer is rebuilt
 * directly. setDegree redraws only once the azimuth has moved at least the configured direction
 * accuracy since the last drawn value.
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

public class IOSCompass extends View {
    private CompassDrawer drawer = null;

    //主题色
    private ThemeUpdateListener.UiThemeType theme;

    public IOSCompass(Context context) {
        super(context);
        initDrawer(context);
    }

    public IOSCompass(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDrawer(context);
    }

    public IOSCompass(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawer(context);
    }

    private void initDrawer(Context context) {
        drawer = new CompassDrawer(context);
    }

    public void setTheme(ThemeUpdateListener.UiThemeType theme) {
        this.theme = theme;
        // The theme is forwarded at once only when the drawer reports a center; otherwise the
        // stored theme is applied in onSizeChanged.
        if (!Objects.isNull(drawer.getCenter())){
            drawer.setTheme(theme);
            postInvalidate();
        }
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
            drawer.rebuild();
        else
            drawer.setTheme(theme);
        postInvalidate();
    }

    /**
     * Only sets the mode; setCompassStyleAndInit also rebuilds and redraws.
     */
    public void setCompassStyle(int mode) {
        drawer.setMode(mode);
    }

    public void setCompassStyleAndInit(int mode) {
        drawer.setModeAndRebuild(mode);
        postInvalidate();
    }

    public void setDegree(float degree) {
        drawer.setAzimuth(degree);
        float accuracy = (float)AppConfig.getInstance().recognition_direction_accuracy;
        // skip redrawing while the change is below the configured accuracy
        if (Math.abs(drawer.lastAzimuth - drawer.azimuth) < accuracy)
            return;
        postInvalidate();
        // lastAzimuth moves only when a redraw is posted, so small steps add up. With accuracy 2
        // and a last value of 10, 11.5 is skipped, while 12.5 redraws and becomes the new last
        // value. The difference is not wrapped, so a change from 359 to 1 counts as 358.
        drawer.lastAzimuth = drawer.azimuth;
    }

    public void setIsSmall(boolean isSmall) {
        // The drawer is sized to a square of scale(965), regardless of the view's own size, before
        // it is rebuilt.
        int size = drawer.scale(965);
        drawer.setSize(size, size);
        drawer.setLandscape(isSmall);
        drawer.rebuild();
        postInvalidate();
    }

    public void setOrientationEvent(OrientationData orientation) {
        drawer.setOrientation(orientation);
    }
}
