// Stand-in for the AMap search SDK: keyword and nearby POI search over places.tsv, paged and answered on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearchV2 {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored and this constructor never throws, while the SDK's constructor throws
     * AMapException until privacy consent has been given through ServiceSettings.
     */
    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Query q = query;
        SearchBound b = bound;
        PoiResultV2 result = null;
        int code = 1901;
        if (q != null) {
            List<Places.Place> found = new ArrayList<>();
            for (Places.Place p : Places.all()) {
                boolean keyword = q.keyword == null || q.keyword.isEmpty() || p.name.contains(q.keyword) || p.type.contains(q.keyword);
                boolean type = q.type == null || q.type.isEmpty() || p.type.contains(q.type);
                boolean where = b != null ? Places.distance(b.center, p) <= b.radius : Places.inCity(p, q.city);
                if (keyword && type && where) found.add(p);
            }
            if (b != null && (b.distanceSort || q.distanceSort)) {
                found.sort(Comparator.comparingDouble(p -> Places.distance(b.center, p)));
            }
            ArrayList<PoiItemV2> page = new ArrayList<>();
            int from = Math.max(q.pageNum - 1, 0) * q.pageSize;
            for (int i = from; i < Math.min(from + q.pageSize, found.size()); i++) page.add(Places.poiV2(found.get(i)));
            result = new PoiResultV2(page);
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        PoiResultV2 r = result;
        int rCode = code;
        // Unlike the online service, which can also report network errors, the only codes here are
        // 1000, or 1901 with a null result when no query is set.
        Places.post(() -> {
            if (listener != null) listener.onPoiSearched(r, rCode);
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        final String keyword, type, city;
        int pageSize = 20, pageNum = 1;
        boolean distanceSort;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        /**
         * This is ignored here, unlike in the SDK, where ShowFields chooses which extra fields
         * come back; every item here carries only the title, city name, city code and point.
         */
        public void setShowFields(ShowFields showFields) {
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(pageSize, 1);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class ShowFields {
        public ShowFields(int value) {
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
