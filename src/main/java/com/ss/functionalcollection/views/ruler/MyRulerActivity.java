/*
 * Full-screen screen that shows a RulerView, with a back area that closes the activity.
 */
package com.ss.functionalcollection.views.ruler;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.widget.RulerView;

public class MyRulerActivity extends BaseActivity {

    private RulerView rulerView;
    private FrameLayout backArea;

    private void initView() {
        rulerView = findViewById(R.id.myRuler);
        backArea = findViewById(R.id.back_area);
        // Going back only finishes the activity; there is no state to save.
        backArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ruler);
        initView();
    }
}
