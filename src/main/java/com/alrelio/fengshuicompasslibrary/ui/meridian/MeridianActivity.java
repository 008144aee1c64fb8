/*
 * Hosts MeridianFragment in the container below a toolbar whose up arrow acts as back.
 */
package com.alrelio.fengshuicompasslibrary.ui.meridian;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.alrelio.fengshuicompasslibrary.R;
import com.alrelio.brinorix.baseutil.CPBaseActivity;

public class MeridianActivity extends CPBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meridian);
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a fresh start; commitNow runs the transaction before onCreate continues.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MeridianFragment.newInstance())
                    .commitNow();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("经络养生时钟");
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
