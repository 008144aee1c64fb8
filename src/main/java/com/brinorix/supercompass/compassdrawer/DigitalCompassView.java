/*
 * Passes each draw and size change to a CompassDrawer3. refresh redraws only when the drawer's
 * current sensor data differs from its secondary copy, by equals. That copy then takes the current
 * values, so the next refresh with unchanged data returns early.
 */
package com.brinorix.supercompass.compassdrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.alrelio.brinorix.baseutil.ThemeUpdateListener;

import java.util.Objects;

import sensor.SensorData;

/**
 * View shell over CompassDrawer3; all drawing and compass state live in the renderer.
 */
public class DigitalCompassView extends View {
    private CompassDrawer3 drawer;

    public DigitalCompassView(Context context) {
        super(context);
        initDrawer(context);
    }

    public DigitalCompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDrawer(context);
    }

    public DigitalCompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawer(context);
    }
    private void initDrawer(Context ctx){
        drawer = new CompassDrawer3(ctx);
    }
    /**
     * Call after new values reach getSensorData; repeated calls with unchanged data post no
     * redraw.
     */
    public void refresh(){
        SensorData c = drawer.getSensorData();
        SensorData s = drawer.getSecondarySensorData();
        if (c.equals(s))
            return;
        postInvalidate();
        s.copyFrom(c);
    }

    public SensorData getSensorValue(){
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
        // The drawer gets the new size before the redraw is posted, so the next draw uses it.
        drawer.setSize(width,height);
        postInvalidate();
    }


    /**
     * This setter and setIsSmall forward a flag without requesting a redraw; the change shows on
     * the next draw.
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
