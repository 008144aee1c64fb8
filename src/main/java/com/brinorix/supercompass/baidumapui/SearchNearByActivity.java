/*
 * Lets the user pick a category label and searches points of interest matching it within 5000
 * metres of a location passed in the launching intent. The nearest results come back as Grid
 * objects. Labels come from CompassSettings, or a default list of ten when none are stored. The
 * user can add labels or, with the delete switch on, remove one by tapping it, and the list is
 * saved back in onDestroy. A label tap in normal mode calls searchNextPois; the search listener
 * turns up to ten results into Grids and turnBack returns them with result code 1. A successful
 * search with no results finishes with code 0, while a failed search only shows a toast and leaves
 * the screen open.
 */
package com.brinorix.supercompass.baidumapui;

import config.AppConfig;
import app.ui.ToastHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.kongzue.stacklabelview.StackLabel;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SearchNearByActivity extends CPBaseActivity {
    private PoiSearchV2 mPoiSearch = null;
    private final ArrayList<PoiItemV2> mPoiInfos = new ArrayList<PoiItemV2>();
    /**
     * Cleared only in onCreate. Any successful search finishes the activity, so the list holds one
     * search's results when returned.
     */
    private final ArrayList<Grid> mGrids = new ArrayList<Grid>();

    private StackLabel stackLabelView;
    private SwitchButton switchDelete;
    private EditText editAdd;
    private Button btnAdd;

    /**
     * Centre of the search bound, taken from the intent extras.
     */
    private LatLonPoint mCurrentLatLng;
    private String mCity;
    /**
     * Always a mutable ArrayList after onCreate. The add button and delete mode edit it, and
     * onDestroy persists it.
     */
    private List<String> labels;

    /**
     * Only creates the client and listener; no search runs until searchNextPois sets a query. If
     * this throws, mPoiSearch stays null and label taps only show a toast.
     */
    private void initNearby() throws AMapException {
        mPoiSearch = new PoiSearchV2(this, null/* 查询条件 */);
        mPoiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResultV2 result, int rCode) {
                if (result != null && rCode == AMapException.CODE_AMAP_SUCCESS) {
                    ArrayList<PoiItemV2> pois = result.getPois();
                    // At most ten of the up to twenty results on the page are kept, in the order
                    // returned, which searchNextPois requests sorted by distance.
                    int count = Math.min(pois.size(), 10);
                    for (int i = 0; i < count; i++) {
                        PoiItemV2 poiItem = pois.get(i);

                        mPoiInfos.add(poiItem);
                        Grid grid = new Grid();
                        grid.setPoiName(poiItem.getTitle().trim());
                        grid.setCity(poiItem.getCityName().trim());
                        grid.setCityCode(poiItem.getCityCode().trim());
                        // Address is left empty; each Grid carries name, city, city code and
                        // coordinates.
                        grid.setAddress("");
                        grid.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        grid.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                        mGrids.add(grid);
                    }
                    // A successful reply with three POIs builds three Grids and returns them. A
                    // reply with an empty list shows the toast and finishes with code 0.
                    if (!mGrids.isEmpty()) {
                        turnBack();
                    } else {
                        new ToastHelper().postToastDuration("未找到结果", Toast.LENGTH_LONG);
                        SearchNearByActivity.this.setResult(0);
                        SearchNearByActivity.this.finish();
                    }

                } else {
                    // Covers a null result and any error code; the activity stays open so another
                    // label can be tried.
                    new ToastHelper().postToastDuration("未找到结果", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItemV2 item, int rCode) {

            }
        });
    }

    /**
     * Uses the label text as the keyword, an empty type and mCity as the city. It asks for the
     * first page of twenty results sorted by distance.
     */
    private void searchNextPois(String item) {
        // 初始化查询条件
        PoiSearchV2.Query query = new PoiSearchV2.Query(item, "", mCity);
        // 设置查询结果需要包含的信息字段。
        PoiSearchV2.ShowFields showFields = new PoiSearchV2.ShowFields(-1);
        query.setShowFields(showFields);
        query.setDistanceSort(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        LatLonPoint mP1 = mCurrentLatLng;
        // Circle of 5000 metres around the intent location.
        PoiSearchV2.SearchBound bound = new PoiSearchV2.SearchBound(mP1, 5000, true);

        if (mPoiSearch != null) {
            mPoiSearch.setQuery(query);
            mPoiSearch.setBound(bound);
            mPoiSearch.searchPOIAsyn();
        } else {
            new ToastHelper().postToastDuration("搜索服务不可用", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Back navigation finishes without setting a result, and clicks are throttled by
     * ClickInterval300Listener.
     */
    private void setToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitleTextColor(getResources().getColor(R.color.light));
        toolbar.setNavigationOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                SearchNearByActivity.this.finish();
            }
        });
    }

    /**
     * The list is stored as a Serializable extra, so Grid must be serializable to be delivered;
     * "position" is always 0.
     */
    private void turnBack() {
        Intent intent = new Intent();
        intent.putExtra("grids", mGrids);
        intent.putExtra("position", 0);
        this.setResult(1, intent);
        this.finish();
    }

    /**
     * Every exit, including turnBack and the back arrow, goes through here and applies the same
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130772031, 2130772035);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brinorix.supercompass.R.layout.activity_searchnearby);
        mGrids.clear();
        Toolbar toolbar = (Toolbar) findViewById(com.brinorix.supercompass.R.id.my_toolbar_main);
        setToolbar(toolbar);

        stackLabelView = (StackLabel) findViewById(com.brinorix.supercompass.R.id.stackLabelView);
        switchDelete = (SwitchButton) findViewById(com.brinorix.supercompass.R.id.switchDelete);
        editAdd = (EditText) findViewById(com.brinorix.supercompass.R.id.edit_add);
        btnAdd = (Button) findViewById(com.brinorix.supercompass.R.id.btn_add);

        Intent intent = getIntent();
        mCity = intent.getStringExtra("city");
        // Missing extras fall back to fixed coordinates; mCity stays null when no "city" extra was
        // sent.
        mCurrentLatLng = new LatLonPoint(intent.getDoubleExtra("latitude", 32), intent.getDoubleExtra("longitude", 118));

        CompassSettings settings = CompassSettings.getInstance();
        labels = settings.getStringList(AppConfig.getInstance().POI_LABELS);
        // A missing or empty stored list is replaced by ten default category labels.
        if (labels == null || labels.size() == 0) {
            labels = new ArrayList<>();
            labels.add("加油站");
            labels.add("美食");
            labels.add("银行");
            labels.add("酒店");
            labels.add("景点");
            labels.add("医院");
            labels.add("商城");
            labels.add("营业厅");
            labels.add("网吧");
            labels.add("地铁站");
        } else {
            // Copied into a new ArrayList so add and remove always work on a mutable list.
            labels = new ArrayList<>(labels);
        }

        try {
            initNearby();
        } catch (AMapException e) {
            e.printStackTrace();
        }

        stackLabelView.setLabels(labels);
        stackLabelView.setOnLabelClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(int pos, View v, String item) {
                // Delete mode removes the label at the tapped position instead of searching, then
                // refreshes the label view from the edited list.
                if (switchDelete.isChecked()) {
                    labels.remove(pos);
                    stackLabelView.setLabels(labels);
                } else {
                    searchNextPois(item);
                }
            }
        });
        switchDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows or hides the label view's delete buttons to match the switch.
                stackLabelView.setDeleteButton(isChecked);
            }
        });
        btnAdd.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                String label = editAdd.getText().toString().trim();
                if (label == null || label.isEmpty()) return;
                // Duplicates are matched ignoring case, so "ATM" is refused when "atm" exists; the
                // input is cleared either way.
                for (String l : labels) {
                    if (l.equalsIgnoreCase(label)) {
                        new ToastHelper().postToastDuration("重复的标签", Toast.LENGTH_SHORT);
                        editAdd.setText("");
                        return;
                    }
                }
                labels.add(label);
                stackLabelView.setLabels(labels);
                editAdd.setText("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Saves the labels on every destroy, so additions and deletions persist however the screen
        // closes.
        CompassSettings settings = CompassSettings.getInstance();
        settings.putList(AppConfig.getInstance().POI_LABELS, labels);
        super.onDestroy();
    }
}
