// Stand-in for the AMap 3D map SDK's offline map manager. Its provinces and cities are those of
// stubs/com/amap/api/services/core/places.tsv. There is no tile server here and the stand-in map draws no
// tiles, so a download has nothing to fetch: it writes the city's places to files/offlinemap/<city code>, a
// place a step on the main looper, reporting its progress through the listener to the end, and the city is
// then downloaded. Update checks that file against places.tsv; remove deletes it again.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.services.core.Places;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OfflineMapManager {
    /**
     * Fixed pause between progress reports, so a download's length depends only on the city's
     * place count (30 places take about 3 s), not on any network transfer as in the AMap SDK.
     */
    private static final long STEP_MS = 100;

    private final File dir;
    private final OfflineMapDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** city name to percent done, while it downloads */
    private final Map<String, Integer> loading = new HashMap<>();

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.dir = new File(context.getFilesDir(), "offlinemap");
        this.listener = listener;
    }

    public ArrayList<OfflineMapProvince> getOfflineMapProvinceList() {
        Map<String, OfflineMapProvince> provinces = new LinkedHashMap<>();
        for (Places.City c : Places.cities()) {
            provinces.computeIfAbsent(c.province, OfflineMapProvince::new).getCityList().add(item(c));
        }
        return new ArrayList<>(provinces.values());
    }

    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        ArrayList<OfflineMapCity> list = new ArrayList<>();
        for (Places.City c : Places.cities()) {
            if (file(c).exists()) list.add(item(c));
        }
        return list;
    }

    public void downloadByCityName(String cityName) throws AMapException {
        Places.City c = city(cityName);
        if (!loading.containsKey(c.name) && !file(c).exists()) start(c);
    }

    public void updateOfflineCityByName(String cityName) throws AMapException {
        Places.City c = city(cityName);
        boolean hasNew;
        try {
            hasNew = !Files.readAllLines(file(c).toPath(), StandardCharsets.UTF_8).equals(places(c));
        } catch (IOException e) {
            hasNew = true;
        }
        boolean found = hasNew;
        handler.post(() -> listener.onCheckUpdate(found, c.name));
        if (hasNew && !loading.containsKey(c.name)) start(c);
    }

    public void remove(String cityName) {
        Places.City c = Places.city(cityName);
        boolean removed = c != null && (loading.remove(c.name) != null | file(c).delete());
        handler.post(() -> listener.onRemove(removed, cityName, removed ? "" : "没有该城市的离线地图"));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loading.clear();
    }

    private void start(Places.City c) {
        loading.put(c.name, 0);
        List<String> rows = places(c);
        handler.post(() -> step(c, rows, 0));
    }

    private void step(Places.City c, List<String> rows, int done) {
        if (!loading.containsKey(c.name)) return; // removed meanwhile
        int percent = rows.isEmpty() ? 100 : done * 100 / rows.size();
        loading.put(c.name, percent);
        listener.onDownload(OfflineMapStatus.LOADING, percent, c.name);
        if (done < rows.size()) {
            handler.postDelayed(() -> step(c, rows, done + 1), STEP_MS);
            return;
        }
        loading.remove(c.name);
        try {
            dir.mkdirs();
            Files.write(file(c).toPath(), rows, StandardCharsets.UTF_8);
            listener.onDownload(OfflineMapStatus.SUCCESS, 100, c.name);
        } catch (IOException e) {
            listener.onDownload(OfflineMapStatus.ERROR, 0, c.name);
        }
    }

    private static Places.City city(String cityName) throws AMapException {
        Places.City c = Places.city(cityName);
        if (c == null) throw new AMapException("没有这个城市的离线地图：" + cityName);
        return c;
    }

    private static List<String> places(Places.City c) {
        List<String> rows = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (p.city.equals(c.name)) rows.add(p.name + "\t" + p.lat + "\t" + p.lng);
        }
        return rows;
    }

    private File file(Places.City c) {
        return new File(dir, c.code);
    }

    private OfflineMapCity item(Places.City c) {
        Integer percent = loading.get(c.name);
        if (percent != null) return new OfflineMapCity(c.name, OfflineMapStatus.LOADING, percent);
        return file(c).exists() ? new OfflineMapCity(c.name, OfflineMapStatus.SUCCESS, 100)
                : new OfflineMapCity(c.name, OfflineMapStatus.CHECKUPDATES, 0);
    }

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downName);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }
}
