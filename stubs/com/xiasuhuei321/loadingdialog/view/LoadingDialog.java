// Stand-in for the LoadingDialog library: keeps the style that its dialogs would use.
package com.xiasuhuei321.loadingdialog.view;

import com.xiasuhuei321.loadingdialog.manager.StyleManager;

public class LoadingDialog {
    private static StyleManager style = new StyleManager();

    public static void initStyle(StyleManager manager) {
        style = manager;
    }
}
