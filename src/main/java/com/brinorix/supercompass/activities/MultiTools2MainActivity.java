/*
 * Hosts MultiTools2MainFragment, passing the launching intent's "id" extra as its ad unit id.
 * Every finish reports RESULT_OK with result 1 to the caller.
 */
package com.brinorix.supercompass.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alrelio.fengshuicompasslibrary.R;
import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.brinorix.supercompass.fragment.MultiTools2MainFragment;

import app.dialog.ActivityTracker;

public class MultiTools2MainActivity extends CPBaseActivity {
    public boolean ifEnterFunc = false;

    @Override
    public void finish() {
        Intent mIntent = new Intent();
        mIntent.putExtra("result", 1);
        setResult(Activity.RESULT_OK, mIntent);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ifEnterFunc = false;
        // Registers with ActivityTracker before super.onCreate, so the activity is tracked from
        // its earliest point.
        ActivityTracker.getInstance().addActivity(this, getClass());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengshui_main);
        String  unitID = getIntent().getStringExtra("id");
        MultiTools2MainFragment multiTools2MainFragment = new MultiTools2MainFragment();
        // A missing "id" extra passes null to the fragment.
        multiTools2MainFragment.setAdUnitID(unitID);
        getSupportFragmentManager().beginTransaction()
                .replace(com.brinorix.level.R.id.fragment, multiTools2MainFragment).commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
