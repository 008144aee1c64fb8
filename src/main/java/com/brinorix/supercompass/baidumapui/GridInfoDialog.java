/*
 * Shows an alert with a Grid's longitude, latitude, place name, address, stored distance text and
 * a travel-time line prefixed by its travel mode. The alert is displayed through PrivacyDialogs.
 */
package com.brinorix.supercompass.baidumapui;

import android.app.AlertDialog;
import android.content.Context;

import com.alrelio.brinorix.baseutil.PrivacyDialogs;

import java.util.Locale;

public abstract class GridInfoDialog {
    public static void showGridDetail(Context context, Grid grid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("详情");
        StringBuilder timeString = new StringBuilder();
        // Duration is split as seconds into whole hours and leftover minutes, each left out when
        // zero; 3725 gives "1小时2分钟".
        timeString.append(grid.getDuration() / 3600 > 0 ? (grid.getDuration() / 3600 + "小时") : "");
        timeString.append((grid.getDuration() % 3600) / 60 > 0 ? ((grid.getDuration() % 3600) / 60 + "分钟") : "");//most 60m
        // Anything under 60 seconds, including zero, leaves both parts empty and is shown as
        // "1分钟".
        if (timeString.toString().equals("")) timeString.append("1分钟");
        switch (grid.getType()) {
            case WALK:
                timeString = timeString.insert(0, "步行：");
                break;
            case DRIVE:
                timeString = timeString.insert(0, "驾车：");
                break;
            case BIKE:
                timeString = timeString.insert(0, "骑行：");
                break;
        }
        String message = String.format(Locale.SIMPLIFIED_CHINESE, "经度：%f\n纬度：%f\n地名：%s\n地址：%s\n距离：%s\n%s", grid.getLongitude(), grid.getLatitude(), grid.getPoiName(), grid.getAddress(), grid.getDistance(), timeString);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);

        AlertDialog dialog = builder.create();

        new PrivacyDialogs().showDialogSafely(dialog, null);

    }
}
