// Stand-in for the LoadingDialog library: the app-wide style of its loading dialogs (no dialog reads it here).
package com.xiasuhuei321.loadingdialog.manager;

public class StyleManager {
    public StyleManager setAnimEnabled(boolean enabled) {
        return this;
    }

    public StyleManager setRepeatTime(int times) {
        return this;
    }

    public StyleManager setColor(int color) {
        return this;
    }

    public StyleManager setIntercept(boolean intercept) {
        return this;
    }
}
