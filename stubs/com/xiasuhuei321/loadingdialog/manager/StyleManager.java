// Stand-in for the LoadingDialog library: the app-wide style of its loading dialogs.
package com.xiasuhuei321.loadingdialog.manager;

public class StyleManager {
    public boolean animEnabled = true;
    public int repeatTime;
    public int color;
    public boolean intercept;

    public StyleManager setAnimEnabled(boolean enabled) {
        animEnabled = enabled;
        return this;
    }

    public StyleManager setRepeatTime(int times) {
        repeatTime = times;
        return this;
    }

    public StyleManager setColor(int color) {
        this.color = color;
        return this;
    }

    public StyleManager setIntercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }
}
