/*
 * WebView that is always constructed with the context returned by createCompatContext rather than
 * the context it was given.
 */
package com.brinorix.feedsnews.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipWebView extends WebView {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public LollipWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public LollipWebView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(createCompatContext(context), attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Context createCompatContext(Context context) {
        // On API 17 and above, createConfigurationContext builds a new Context from the given one
        // using a freshly constructed Configuration. Below API 17 that method does not exist, so
        // the original context is passed through unchanged.
        return (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                ? context.createConfigurationContext(new Configuration())
                : context;
    }
}
