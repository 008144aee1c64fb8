package com.brinorix.supercompass.offlinemap;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.alrelio.brinorix.baseutil.CPBaseActivity;

/**
 * Offline map page of the map tab's menu. City packages come from AMap's download service, which
 * the map stand-in does not have, so there is nothing to list: the page says so and a tap closes it.
 */
public class OfflineMapActivity_Old extends CPBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("离线地图：没有可下载的城市");
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
