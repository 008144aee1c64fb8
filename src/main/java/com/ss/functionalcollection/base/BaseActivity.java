/*
 * Common base for screens: after the parent setup, it paints the status bar black, and subclasses
 * call showMessage to post a long-duration toast through ToastHelper.
 */
package com.ss.functionalcollection.base;

import android.widget.Toast;
import app.ui.ToastHelper;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alrelio.brinorix.baseutil.CPBaseActivity;

public class BaseActivity extends CPBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.BLACK);
    }

    protected void showMessage(String animationText){
        new ToastHelper().postToastDuration(animationText, Toast.LENGTH_LONG);
    }

}
