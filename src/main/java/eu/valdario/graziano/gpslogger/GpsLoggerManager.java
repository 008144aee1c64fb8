package eu.valdario.graziano.gpslogger;

import android.location.Location;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The logger's state: the last fix and, while recording, the track of fixes with its statistics. */
public class GpsLoggerManager {
    private static GpsLoggerManager instance;
    private Location fix;
    private boolean recording;
    private final List<Location> track = new ArrayList<>();
    private float distance;
    private float maxSpeed;

    public static synchronized GpsLoggerManager getInstance() {
        if (instance == null) {
            instance = new GpsLoggerManager();
        }
        return instance;
    }

    /** Back to idle: not recording, and the unsaved track is dropped. */
    public synchronized void resetState() {
        recording = false;
        track.clear();
        distance = 0;
        maxSpeed = 0;
    }

    /** Forgets the last fix, so the screen waits for a new one. */
    public synchronized void clearState() {
        fix = null;
    }

    public synchronized void onFix(Location location) {
        fix = location;
        if (!recording) return;
        if (!track.isEmpty()) distance += track.get(track.size() - 1).distanceTo(location);
        track.add(location);
        if (location.hasSpeed()) maxSpeed = Math.max(maxSpeed, location.getSpeed());
    }

    public Location getFix() {
        return fix;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public synchronized int getTrackPoints() {
        return track.size();
    }

    /** Metres along the track. */
    public float getDistance() {
        return distance;
    }

    /** Milliseconds from the first to the last point. */
    public synchronized long getDuration() {
        return track.size() < 2 ? 0 : track.get(track.size() - 1).getTime() - track.get(0).getTime();
    }

    /** Metres per second. */
    public float getMaxSpeed() {
        return maxSpeed;
    }

    /** Metres per second over the whole track. */
    public float getAverageSpeed() {
        long duration = getDuration();
        return duration == 0 ? 0 : distance * 1000f / duration;
    }

    /** Stops recording and writes the track as a GPX file into dir; null when it has no point. */
    public synchronized File saveTrack(File dir) throws IOException {
        recording = false;
        if (track.isEmpty()) return null;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        dir.mkdirs();
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date(track.get(0).getTime())) + ".gpx");
        try (Writer out = new FileWriter(file)) {
            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"GPS Logger\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n<trk><trkseg>\n");
            for (Location p : track) {
                out.write(String.format(Locale.US, "<trkpt lat=\"%.7f\" lon=\"%.7f\"><ele>%.1f</ele><time>%s</time></trkpt>\n",
                        p.getLatitude(), p.getLongitude(), p.getAltitude(), iso.format(new Date(p.getTime()))));
            }
            out.write("</trkseg></trk>\n</gpx>\n");
        }
        resetState();
        return file;
    }
}
