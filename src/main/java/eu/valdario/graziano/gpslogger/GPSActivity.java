/*
 * Shows the latest GPS fix and the running track statistics, and lets the user start, pause and
 * save a recording. GPS updates arrive in onLocationChanged and are handed to the shared
 * GpsLoggerManager singleton, and show() then redraws every field from that manager's state.
 * Button clicks and provider changes also end in show(). The activity keeps no track data of its
 * own, so the points, the distance and the recording flag all live in the singleton. Location
 * updates are requested only if fine-location permission is already granted when the activity is
 * created, and they are removed in onDestroy.
 */
package eu.valdario.graziano.gpslogger;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Shows the current GPS fix and records the fixes into a track, saved as GPX when stopped. */
public class GPSActivity extends AppCompatActivity implements LocationListener {
    /**
     * The same manager instance is returned on every call, so its state outlives a recreated
     * activity.
     */
    private final GpsLoggerManager logger = GpsLoggerManager.getInstance();
    private LocationManager locationManager;
    private TextView status, latitude, longitude, altitude, speed, bearing, accuracy, time;
    private TextView distance, duration, points, maxSpeed, avgSpeed;
    private Button record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        status = findViewById(R.id.id_textView_GPSFixStatus);
        latitude = findViewById(R.id.id_textView_Latitude);
        longitude = findViewById(R.id.id_textView_Longitude);
        altitude = findViewById(R.id.id_textView_Altitude);
        speed = findViewById(R.id.id_textView_Speed);
        bearing = findViewById(R.id.id_textView_Bearing);
        accuracy = findViewById(R.id.id_textView_Accuracy);
        time = findViewById(R.id.id_textView_Time);
        distance = findViewById(R.id.id_textView_Distance);
        duration = findViewById(R.id.id_textView_Duration);
        points = findViewById(R.id.id_textView_GeoPoints);
        maxSpeed = findViewById(R.id.id_textView_SpeedMax);
        avgSpeed = findViewById(R.id.id_textView_SpeedAvg);
        record = findViewById(R.id.id_record);
        // Pausing keeps the track, because onFix only skips appending while not recording; only
        // saveTrack clears it.
        record.setOnClickListener(v -> {
            logger.setRecording(!logger.isRecording());
            show();
        });
        // Stop writes the track, and the manager then ends recording and resets the statistics.
        findViewById(R.id.id_stop).setOnClickListener(v -> saveTrack());
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Permission is not requested here; without it no updates arrive and show() reports that
        // GPS is not accessible.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A 1000 ms minimum interval and a 0 m minimum distance give about one fix per second,
            // even when standing still.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        }
        show();
    }

    /**
     * The manager returns null for an empty track, which becomes the nothing-to-save toast; an
     * IOException's message is shown as it is. show() then redraws with the zeroed statistics and
     * the record label.
     */
    private void saveTrack() {
        try {
            File file = logger.saveTrack(new File(getFilesDir(), "tracks"));
            Toast.makeText(this, file == null ? getString(R.string.toast_nothing_to_save)
                    : getString(R.string.toast_track_saved_into_tracklist, file.getName()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        show();
    }

    /**
     * The status line checks permission first, then whether the provider is on, then shows
     * searching until the first fix. When fix is null the fix fields keep their previous text.
     */
    private void show() {
        Location fix = logger.getFix();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            status.setText(R.string.gps_not_accessible);
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            status.setText(R.string.gps_disabled);
        } else {
            status.setText(fix == null ? getString(R.string.gps_searching) : "");
        }
        if (fix != null) {
            latitude.setText(String.format(Locale.US, "%.6f°", fix.getLatitude()));
            longitude.setText(String.format(Locale.US, "%.6f°", fix.getLongitude()));
            // Any value the fix lacks is shown as "-".
            altitude.setText(fix.hasAltitude() ? String.format(Locale.US, "%.0f %s", fix.getAltitude(), getString(R.string.UM_m)) : "-");
            speed.setText(fix.hasSpeed() ? kmh(fix.getSpeed()) : "-");
            bearing.setText(fix.hasBearing() ? String.format(Locale.US, "%.0f°", fix.getBearing()) : "-");
            accuracy.setText(fix.hasAccuracy() ? String.format(Locale.US, "%.0f %s", fix.getAccuracy(), getString(R.string.UM_m)) : "-");
            time.setText(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(fix.getTime())));
        }
        distance.setText(String.format(Locale.US, "%.0f %s", logger.getDistance(), getString(R.string.UM_m)));
        // For example, 3725000 ms becomes 3725 s and then "1:02:05", since 3725/3600=1,
        // 3725/60%60=2 and 3725%60=5. Hours do not wrap, so 100 h shows as "100:00:00".
        long seconds = logger.getDuration() / 1000;
        duration.setText(String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        points.setText(String.valueOf(logger.getTrackPoints()));
        maxSpeed.setText(kmh(logger.getMaxSpeed()));
        avgSpeed.setText(kmh(logger.getAverageSpeed()));
        record.setText(logger.isRecording() ? R.string.pause : R.string.record);
    }

    /**
     * Converts m/s to km/h by multiplying by 3.6; for example, 2.5 m/s shows as "9.0 km/h".
     */
    private String kmh(float metresPerSecond) {
        return String.format(Locale.US, "%.1f %s", metresPerSecond * 3.6f, getString(R.string.UM_km_h));
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // The manager always stores the fix, but it appends the fix to the track only while
        // recording.
        logger.onFix(location);
        show();
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        show();
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        show();
    }

    @Override
    protected void onDestroy() {
        // Removing updates stops the location manager from calling back into a destroyed activity.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}
