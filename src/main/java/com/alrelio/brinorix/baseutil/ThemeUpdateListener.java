/*
 * Listener contract for views that restyle themselves, given either one of six UI themes or one of
 * two custom theme states.
 */
package com.alrelio.brinorix.baseutil;

public interface ThemeUpdateListener {

    /**
     * 修改界面样式
     */
    void updateUITheme(UiThemeType type);

    /**
     * 根据国庆节修改界面
      */
    void updateCustomUITheme(CustomThemeType type);

    enum UiThemeType {
        /**
         * 主题
         */
        GOLD,
        DESIGNDARK,
        GRAY,
        WHITE,
        GREEN,
        BLUE
    }

    enum CustomThemeType {
        /**
         * 主题
         */
        GUOQING,
        NOGUOQING
    }


}
