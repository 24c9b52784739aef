package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AMap search SDK's PoiSearch (com.amap.api.services, not served here): a search around the
 * bound's centre lists the places that Android's Geocoder knows at that point (at most the query's page size),
 * on a background thread; the listener hears the result on the main thread with code 1000, or 1900 when the
 * Geocoder is missing or fails.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** A keyword, category and city query, read page by page. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a centre point, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Context context;
    private final Query query;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                // A missing bound fails with code 1900 here, while AMap's POI search then looks up
                // the keyword within the query's city.
                if (bound == null || !Geocoder.isPresent()) {
                    throw new AMapException("no bound or geocoder", AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
                }
                LatLonPoint c = bound.getCenter();
                // Only the page size is used here, as the cap on results; the keyword, category,
                // city, page number and bound radius are not used, while AMap's search filters and
                // pages by them.
                List<Address> list = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(c.getLatitude(), c.getLongitude(), query.getPageSize());
                if (list != null) {
                    for (Address a : list) {
                        StringBuilder line = new StringBuilder();
                        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                            line.append(a.getAddressLine(i));
                        }
                        String title = a.getFeatureName() != null ? a.getFeatureName() : line.toString();
                        pois.add(new PoiItem(null, new LatLonPoint(a.getLatitude(), a.getLongitude()), title,
                                line.toString()));
                    }
                }
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
            }
            PoiResult result = new PoiResult(query, pois);
            int rCode = code;
            mainHandler.post(() -> {
                if (listener != null) listener.onPoiSearched(result, rCode);
            });
        }).start();
    }
}
