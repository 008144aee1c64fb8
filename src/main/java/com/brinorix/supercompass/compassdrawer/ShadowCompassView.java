/*
 * Passes each draw, size change, theme and display flag to a CompassDrawer3, which holds the
 * sensor values. refresh compares the drawer's current sensor data with its secondary copy by
 * equals and posts a redraw only when they differ. It then copies the current values into the
 * secondary copy, so unchanged data causes no further redraws.
 */
package com.brinorix.supercompass.compassdrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.alrelio.brinorix.baseutil.ThemeUpdateListener;

import java.util.Objects;

public class ShadowCompassView extends View {
    private CompassDrawer3 drawer;

    public ShadowCompassView(Context context) {
        super(context);
        initDrawer(context);
    }

    public ShadowCompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDrawer(context);
    }

    public ShadowCompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawer(context);
    }
    private void initDrawer(Context ctx){
        drawer = new CompassDrawer3(ctx);
    }
    public void refresh(){
        sensor.SensorData c = drawer.getSensorData();
        sensor.SensorData s = drawer.getSecondarySensorData();
        if (c.equals(s))
            return;
        postInvalidate();
        // Copying after the post marks these values as drawn; without it, every refresh would keep
        // finding a difference and redraw.
        s.copyFrom(c);
    }

    public sensor.SensorData getSensorValue(){
        return drawer.getSensorData();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawer.draw(canvas);
    }
    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        drawer.setSize(width,height);
        postInvalidate();
    }


    /**
     * This setter and setIsSmall post no redraw; their effect shows on the next draw.
     */
    public void setCompassRotate(boolean rotate) {
        drawer.setRotateDial(rotate);
    }

    public void setIsSmall(boolean isSmall) {
        drawer.setWideScreen(isSmall);
    }


    public void setUITheme(ThemeUpdateListener.UiThemeType theme) {
        if (!Objects.isNull(drawer)){
            drawer.setTheme(theme);
            postInvalidate();
        }
    }
}
