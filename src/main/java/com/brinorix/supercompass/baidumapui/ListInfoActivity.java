/*
 * Runs a keyword place search with the AMap POI API and shows the results in a list. Each row
 * shows the place's straight-line distance from the start point passed in. The search callback
 * fills mGrids, which both backs the adapter and is returned whole by turnBack. A row tap or one
 * of a row's three buttons ends the activity with a result that identifies the row and the action.
 */
package com.brinorix.supercompass.baidumapui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.brinorix.supercompass.R;

import java.util.ArrayList;

import app.ui.ToastHelper;

/**
 * Lists the places a keyword search finds in the city. A tap returns result code 1 with all the
 * places in "grids", the tapped "position" and a "type": 0 show on the map, 1 nearby search,
 * 2 route, 3 street panorama.
 */
public class ListInfoActivity extends CPBaseActivity {
    /**
     * Shared by the adapter, the search callback and turnBack; it only ever grows, during a single
     * search.
     */
    private final ArrayList<Grid> mGrids = new ArrayList<>();
    private LatLng mCurrent;
    private ArrayAdapter<Grid> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_info);
        Intent intent = getIntent();
        String keywords = intent.getStringExtra("keywords");
        // A missing extra becomes 0, so distances are then measured from latitude 0, longitude 0.
        mCurrent = new LatLng(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
        Toolbar toolbar = findViewById(R.id.my_toolbar_main);
        toolbar.setSubtitle(keywords);
        toolbar.setNavigationIcon(com.alrelio.brinorix.baseutil.R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The adapter reads mGrids directly, so the rows change only when notifyDataSetChanged is
        // called.
        mAdapter = new ArrayAdapter<Grid>(this, R.layout.poi_item, mGrids) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled row view is reused; only a new row is inflated.
                if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.poi_item, parent, false);
                Grid grid = mGrids.get(position);
                // Straight-line distance in metres. At 1000 m or more it shows in km with one
                // decimal: 1234 gives round(12.34)=12, then 1.2公里. Below that it shows in rounded
                // metres: 850.6 gives 851米.
                float d = AMapUtils.calculateLineDistance(mCurrent, new LatLng(grid.getLatitude(), grid.getLongitude()));
                ((TextView) view.findViewById(R.id.number)).setText((position + 1) + ".");
                ((TextView) view.findViewById(R.id.poiname)).setText(grid.getPoiName());
                ((TextView) view.findViewById(R.id.distance)).setText(d >= 1000 ? Math.round(d / 100) / 10.0 + "公里" : Math.round(d) + "米");
                // The listeners are set again on every getView, so a recycled row returns its
                // current position.
                view.findViewById(R.id.btn_acceleration).setOnClickListener(v -> turnBack(position, 1));
                view.findViewById(R.id.btn_renewal).setOnClickListener(v -> turnBack(position, 2));
                view.findViewById(R.id.btn_resources).setOnClickListener(v -> turnBack(position, 3));
                return view;
            }
        };
        ListView list = findViewById(R.id.poi_list);
        list.setAdapter(mAdapter);
        // A tap on the row body returns type 0.
        list.setOnItemClickListener((parent, view, position, id) -> turnBack(position, 0));
        search(keywords, intent.getStringExtra("city"));
    }

    private void search(String keywords, String city) {
        // The empty second argument sets no category filter; the search is limited to the given
        // city.
        PoiSearchV2.Query query = new PoiSearchV2.Query(keywords, "", city);
        // Only the first page is requested, so at most 20 places are listed.
        query.setPageSize(20);
        query.setPageNum(1);
        try {
            PoiSearchV2 search = new PoiSearchV2(this, query);
            search.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 result, int rCode) {
                    // On an error code, a toast shows the error and the list stays empty.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                        new ToastHelper().showAmapError(rCode);
                        return;
                    }
                    for (PoiItemV2 item : result.getPois()) {
                        Grid grid = new Grid();
                        // The place fields are trimmed before they are stored in the Grid.
                        grid.setPoiName(item.getTitle().trim());
                        grid.setCity(item.getCityName().trim());
                        grid.setCityCode(item.getCityCode().trim());
                        grid.setLatitude(item.getLatLonPoint().getLatitude());
                        grid.setLongitude(item.getLatLonPoint().getLongitude());
                        mGrids.add(grid);
                    }
                    // Called after all results are added, so the list refreshes once per response.
                    mAdapter.notifyDataSetChanged();
                    // An empty successful result shows a long "no results" toast.
                    if (mGrids.isEmpty()) new ToastHelper().postToastDuration("未找到结果", Toast.LENGTH_LONG);
                }

                @Override
                public void onPoiItemSearched(PoiItemV2 item, int rCode) {
                }
            });
            // Returns at once; the results arrive later in onPoiSearched.
            search.searchPOIAsyn();
        } catch (AMapException e) {
            // Building the search can throw; the message is shown and no search runs.
            new ToastHelper().postToastDuration(e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    private void turnBack(int position, int type) {
        Intent intent = new Intent();
        // The whole list is sent, so the receiver can look up the tapped place by position.
        intent.putExtra("grids", mGrids);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        // Result code 1 is what the caller checks for a returned selection.
        setResult(1, intent);
        finish();
    }
}
