/*
 * Hosts the tools fragment and hands it the "id" extra from the launch intent. When the extra is
 * missing or empty, nothing is placed in R.id.fragment, so the screen shows only the
 * activity_multi_main layout.
 */
package com.ss.functionalcollection;

import android.content.Intent;
import android.os.Bundle;

import com.ss.functionalcollection.base.BaseActivity;

import java.util.Objects;

import app.dialog.StringUtils;

public class MultiToolsMainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_main);
        Intent intent = getIntent();
        if (!Objects.isNull(intent)) {
            String id = intent.getStringExtra("id");
            if (!StringUtils.isEmpty(id)) {
                MultiToolsMainFragment multiToolsMainFragment = new MultiToolsMainFragment();
                // Set before the commit so the fragment already holds the id when its rows open
                // tool screens.
                multiToolsMainFragment.setAdUnitID(id);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, multiToolsMainFragment).commit();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
