/*
 * A screen that shows a single ChannelFragment under a toolbar and a tab strip. onCreate reads the
 * last news page index from PrefsHelper, creates the fragment for it and commits it synchronously.
 * Shortly afterwards it hands the fragment to the tab strip and moves to the matching child. Back
 * key presses are routed to the fragment, which either steps back in its WebView or finishes this
 * activity. onDestroy removes the fragment and drops the reference.
 */
package com.brinorix.news;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alrelio.brinorix.baseutil.PrefsHelper;
import com.alrelio.brinorix.baseutil.StatsReporter;
import com.brinorix.news.tools.PagerSlidingTabStrip;

public class CpuAdActivity extends AppCompatActivity {
    private final String name = getClass().getSimpleName();
    private PagerSlidingTabStrip tabs;
    private ChannelFragment channelFragment;
    /**
     * Installs the toolbar as the action bar. Its navigation icon finishes the activity, and so
     * does the ib_back button set up in onCreate.
     */
    private void setToolbar(final Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitleTextColor(getResources().getColor(R.color.light));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ll_cpu_main_activity_bak);
        setToolbar((Toolbar) findViewById(R.id.my_toolbar_main));
        tabs = findViewById(R.id.tabs);
        // Defaults to 0, the first Channel entry, when no page index has been saved.
        int position = PrefsHelper.getInstance().getInt("currentnewspage",0);
        channelFragment = ChannelFragment.newInstance(position);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment,channelFragment).show(channelFragment);
        // Committed immediately so the fragment is attached before the delayed tab setup runs.
        // State loss is allowed, so the commit does not throw if state was already saved.
        ft.commitNowAllowingStateLoss();
        // Deferred by 10 ms through the tab strip's message queue, which runs after onCreate has
        // returned.
        tabs.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabs.setFM(channelFragment);
                tabs.moveToChild(position);
            }
        }, 10);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // Failures in statistics reporting are swallowed so they cannot stop the screen from
            // opening.
            StatsReporter.getInstance().onEvent("百度新闻入口次数","openBaidu","百度新闻入口次数");
        } catch (Exception e) {
        }
    }

    /**
     * Every back press is consumed here, and the fragment decides whether to finish the activity.
     * Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            channelFragment.myOnKeyDown(keyCode);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The fragment is removed after super.onDestroy, and any failure in doing so is ignored.
     * Clearing the field releases this activity's reference to the fragment.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(channelFragment);
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {

        }
        channelFragment = null;
    }
}
