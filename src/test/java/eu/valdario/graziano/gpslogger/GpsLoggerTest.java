/*
 * Drives the app from its start screen to the GPS logger through AppDriver steps, then feeds fixes
 * through Robolectric's shadow LocationManager and reads the screen's text views. The order
 * matters: a stop before any fix must save no track, a fix before recording shows its latitude but
 * adds no point, and two recorded fixes set the count, distance, duration and average speed. A
 * second stop must write one GPX file with both points.
 */
package eu.valdario.graziano.gpslogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The GPS logger from the tools tile and its permission prompt: one screen, one point per fix. */
@RunWith(RobolectricTestRunner.class)
public class GpsLoggerTest {
    /**
     * Builds a GPS fix at a fixed longitude, so only latitude moves; elapsed realtime is the same
     * instant in nanoseconds (ms × 1,000,000).
     */
    private static Location fix(double lat, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(116.4);
        l.setTime(time);
        l.setElapsedRealtimeNanos(time * 1_000_000);
        l.setSpeed(5);
        return l;
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void recordsFixesIntoATrackAndSavesItAsGpx() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        AppDriver gps = AppDriver.start("", "");
        for (String s : "click:posBtn;wait:3000;click:btn_confirm;grant;click:action_nav_tools;click:toGPSLogger;click:btn_confirm;grant".split(";")) gps.step(s);
        assertEquals(GPSActivity.class, gps.current().getClass());
        assertEquals("正在搜索 GPS 信号…", text(gps, "id_textView_GPSFixStatus"));
        gps.step("click:id_stop");
        // list() gives null while the tracks folder does not exist, so a missing folder and an
        // empty one both count as zero saved tracks.
        assertEquals(0, new File(app.getFilesDir(), "tracks").list() == null ? 0 : new File(app.getFilesDir(), "tracks").list().length);

        shadowOf(locations).simulateLocation(fix(39.9, 1_000_000));
        gps.settle();
        assertEquals("39.900000°", text(gps, "id_textView_Latitude"));
        assertEquals("not recording yet", "0", text(gps, "id_textView_GeoPoints"));
        gps.step("click:id_record");
        shadowOf(locations).simulateLocation(fix(39.9, 1_010_000));
        shadowOf(locations).simulateLocation(fix(39.901, 1_020_000)); // 111 m north, 10 s later
        gps.settle();
        assertEquals("2", text(gps, "id_textView_GeoPoints"));
        assertEquals("111 m", text(gps, "id_textView_Distance"));
        // Duration runs from the first recorded fix: 1,020,000 − 1,010,000 = 10,000 ms; the fix at
        // 1,000,000 came before recording and is not counted.
        assertEquals("0:00:10", text(gps, "id_textView_Duration"));
        // 111 m in 10 s is 11.1 m/s, × 3.6 ≈ 40.0 km/h, so the average comes from distance and
        // time, not from the 5 m/s each fix reports.
        assertEquals("40.0 km/h", text(gps, "id_textView_SpeedAvg"));

        gps.step("click:id_stop");
        File[] saved = new File(app.getFilesDir(), "tracks").listFiles();
        assertEquals(1, saved.length);
        String gpx = new String(Files.readAllBytes(saved[0].toPath()), "UTF-8");
        // Splitting on the tag gives one more piece than there are tags, hence the minus one.
        assertEquals(2, gpx.split("<trkpt ").length - 1);
        assertTrue(gpx.contains("lat=\"39.9010000\" lon=\"116.4000000\""));
        assertEquals("0", text(gps, "id_textView_GeoPoints"));
    }
}
