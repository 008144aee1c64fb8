/*
 * Runs one screen capture as a foreground service. onStartCommand shows a foreground notification,
 * then passes the "code" and "data" extras of the start Intent to the shared ScreenCaptureHelper.
 * The helper starts projection and a virtual display, waits one second and reads a bitmap. A
 * bitmap goes to StateFlowMarker for sharing; if there is none, a long toast is posted instead.
 * Either way the helper is reset and the service stops itself. The notification comes first, so
 * the service is already in the foreground when projection starts.
 */
package com.brinorix.supercompass.service;

import app.ui.ToastHelper;
import util.StateFlowMarker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.alrelio.brinorix.baseutil.R;
import com.brinorix.supercompass.baidumapui.ScreenCaptureHelper;

@RequiresApi(api = VERSION_CODES.LOLLIPOP)
public class MediaService extends Service {

    /**
     * The same channelId is given to both the notification builder and the NotificationChannel, so
     * the two must stay equal for the notification to land in this channel.
     */
    private final String channelId = "com.tencent.trtc.apiexample.MediaService";
    private final String channelName = "com.tencent.trtc.apiexample.channel_name";
    private final String channelDescription = "com.tencent.trtc.apiexample.channel_desc";

    @RequiresApi(api = VERSION_CODES.O)
    public void showForegroundNotification() {
        // The runtime check matches the annotation: below API 26 nothing is shown and
        // startForeground is never called.
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 and later, and
            // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with request code 0 instead
            // of creating a second one.
            int FLAG_IMMUTABLES = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, FLAG_IMMUTABLES);
            Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setLargeIcon(BitmapFactory.decodeResource(
                            getResources(),
                            com.ss.functionalcollection.R.drawable.ic_launcher_background))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Starting Service")
                    .setContentText("Starting monitoring service")
                    .setContentIntent(pendingIntent)
                    .build();

            NotificationChannel channel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            NotificationManager manager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not duplicate it, so calling this on
            // every start command is fine.
            manager.createNotificationChannel(channel);

            // 1112 is the notification id, and startForeground rejects an id of 0.
            startForeground(1112, notification);
        }
    }

    public MediaService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        ScreenCaptureHelper instance = ScreenCaptureHelper.getInstance();
        // -1 is the fallback result code when the start Intent has no "code" extra.
        int code = intent.getIntExtra("code", -1);
        Intent data = intent.getParcelableExtra("data");
        // Both callbacks only forward to super, so a projection or display stop triggers no extra
        // cleanup here.
        instance.startProjection(code, data, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
            }
        });
        instance.createVirtualDisplay(new VirtualDisplay.Callback() {
            @Override
            public void onStopped() {
                super.onStopped();
            }
        });
        // A fixed one-second pause on the calling thread lets the virtual display render before
        // acquireBitmap runs; an interruption is only printed and the capture goes on.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = instance.acquireBitmap();
        if(bitmap!=null){
            StateFlowMarker.Companion.getInstance().shareBitmap(this,bitmap,"实景地图截图","发送实景地图截图");
        }else {
            new ToastHelper().postToastDuration("截屏失败，请稍后重试",Toast.LENGTH_LONG);
        }
        // Reset and stopSelf run on both branches, so each start command does a single capture and
        // then ends the service.
        instance.reset();
        this.stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
