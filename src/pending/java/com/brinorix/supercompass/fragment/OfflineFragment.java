/*
 * Manages Baidu offline map data through one MKOfflineMap module. It lists hot and offline cities,
 * searches a city name to fill in its ID, and starts, pauses or removes the download for that ID.
 * onActivityCreated creates and initialises mOffline with this fragment as listener before
 * initView and setListeners run, because both read it and the inflated view. onDestroyView
 * destroys the module. Module callbacks refresh the progress text and the downloaded-map list
 * through updateView, and page visits go to StatService only while a view exists.
 */
package com.brinorix.supercompass.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.baidu.mobstat.StatService;
import com.brinorix.supercompass.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class OfflineFragment extends BaseFragment implements
        MKOfflineMapListener {
    private final String PAGENAME = "离线地图页面";
    Button btn_clButton, btn_localButton;
    Button btn_search, btn_scan, btn_start, btn_stop, btn_del;

    TextView cidView;
    EditText cityNameView;
    private TextView stateView;
    private LinearLayout bg_offlinemap;
    /**
     * Maps a string key to a WeakReference of a Drawable, so a background can be reused only while
     * something else still holds it.
     */
    private HashMap drawableCache;

    /**
     * Null until onActivityCreated and destroyed in onDestroyView, so every method using it needs
     * the view to exist.
     */
    MKOfflineMap mOffline = null;

    /**
     * Replaced, not changed in place, on each refresh from getAllUpdateInfo. After initView it is
     * never null.
     */
    ArrayList localMapList = null;

    /**
     * Created in initView; updateView before initView would hit a null here.
     */
    private aj lAdapter = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    /**
     * Overrides the base without calling super, so it sets isPrepared itself to keep the check in
     * setUserVisibleHint working.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("OfflineFragment", "onCreateView--" + isPrepared);

        View view = inflater.inflate(R.layout.offline, container, false);
        isPrepared = true;
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("OfflineFragment", "onActivityCreated--" + isPrepared);

        // The module must be initialised before initView, which reads hot, offline and downloaded
        // cities from it.
        mOffline = new MKOfflineMap();
        mOffline.init(this);

        initView();
        setListeners();
    }

    private void setListeners() {
        // A single ag instance, built with this fragment, is registered on every button.
        ag listener = new ag(this);

        btn_search.setOnClickListener(listener);
        btn_scan.setOnClickListener(listener);
        btn_start.setOnClickListener(listener);
        btn_stop.setOnClickListener(listener);
        btn_clButton.setOnClickListener(listener);
        btn_localButton.setOnClickListener(listener);
        btn_search.setOnClickListener(listener);
        btn_del.setOnClickListener(listener);
    }

    private void initView() {
        drawableCache = new HashMap();
        bg_offlinemap = (LinearLayout) getView().findViewById(
                R.id.bg_offlinemap);
        cidView = (TextView) getView().findViewById(R.id.cityid);
        cityNameView = (EditText) getView().findViewById(R.id.edit01);
        stateView = (TextView) getView().findViewById(R.id.textView01);

        btn_search = (Button) getView().findViewById(R.id.search);
        btn_scan = (Button) getView().findViewById(R.id.import_offline_scan);

        btn_start = (Button) getView().findViewById(R.id.start);
        btn_stop = (Button) getView().findViewById(R.id.stop);
        btn_del = (Button) getView().findViewById(R.id.remove);
        btn_clButton = (Button) getView().findViewById(R.id.cl_button);
        btn_localButton = (Button) getView().findViewById(R.id.local_button);

        ListView hotCityListView = (ListView) getView().findViewById(
                R.id.hotcitylist);
        // Each row reads name, ID in brackets, then the formatted size. For example, ID 131 with
        // size 3145728 gives "Name(131)   --3.0M".
        ArrayList hotCityList = new ArrayList();
        ArrayList<MKOLSearchRecord> hotCities = mOffline.getHotCityList();
        if (null != hotCities) {
            for (MKOLSearchRecord r : hotCities) {
                hotCityList.add(r.cityName + "(" + r.cityID + ")   --"
                        + formatDataSize(r.size));
            }
        }

        hotCityListView.setAdapter(new ArrayAdapter(getActivity(),
                R.layout.city_list, hotCityList));

        ListView offlineCityListView = (ListView) getView().findViewById(
                R.id.offlinecitylist);
        ArrayList offlineCityList = new ArrayList();
        ArrayList<MKOLSearchRecord> offlineCities = mOffline.getOfflineCityList();
        if (null != offlineCities) {
            for (MKOLSearchRecord r : offlineCities) {
                offlineCityList.add(r.cityName + "(" + r.cityID + ")   --"
                        + formatDataSize(r.size));
            }
        }
        offlineCityListView.setAdapter(new ArrayAdapter(getActivity(),
                R.layout.city_list, offlineCityList));

        LinearLayout citylistcontainer = (LinearLayout) getView()
                .findViewById(R.id.citylistcontainer);
        LinearLayout localmapcontainer = (LinearLayout) getView()
                .findViewById(R.id.localmapcontainer);
        // The city list shows first; download management stays hidden until
        // clickLocalMapListButton.
        localmapcontainer.setVisibility(View.GONE);
        citylistcontainer.setVisibility(View.VISIBLE);

        localMapList = mOffline.getAllUpdateInfo();
        // A null result becomes an empty list, so localMapList is never null after this.
        if (localMapList == null) {
            localMapList = new ArrayList();
        }
        ListView localMapListView = (ListView) getView().findViewById(
                R.id.localmaplist);
        lAdapter = new aj(this);
        localMapListView.setAdapter(lAdapter);

        hotCityListView.setOnItemClickListener(new ah(this));

        offlineCityListView.setOnItemClickListener(new ai(this));

        // Decodes the background directly and caches a weak reference to it under the key
        // "bg_offlinemap".
        setBackgroundDrawable(getActivity(), bg_offlinemap, "bg_offlinemap",
                R.drawable.bg_offlinemap);
    }

    /**
     * 切换至城市列表
     *
     * @param view
     */
    public void clickCityListButton(View view) {
        // Both containers are looked up again on every call instead of being kept in fields.
        LinearLayout clbutton = (LinearLayout) getView().findViewById(
                R.id.citylistcontainer);
        LinearLayout lcbutton = (LinearLayout) getView().findViewById(
                R.id.localmapcontainer);
        lcbutton.setVisibility(View.GONE);
        clbutton.setVisibility(View.VISIBLE);
    }

    /**
     * 切换至下载管理
     *
     * @param view
     */
    public void clickLocalMapListButton(View view) {
        LinearLayout clbutton = (LinearLayout) getView().findViewById(
                R.id.citylistcontainer);
        LinearLayout lcbutton = (LinearLayout) getView().findViewById(
                R.id.localmapcontainer);
        clbutton.setVisibility(View.GONE);
        lcbutton.setVisibility(View.VISIBLE);
    }

    /**
     * 搜索
     *
     * @param view
     */
    public void search(View view) {
        String cityName = cityNameView.getText().toString();
        ArrayList records = mOffline.searchCity(cityName);
        // Only a unique match fills the ID field. Zero or several matches leave the previous ID in
        // place.
        if (records != null && records.size() == 1) {
            cidView.setText(String.valueOf(((MKOLSearchRecord) records.get(0)).cityID));
        }
    }

    /**
     * 开始下载
     *
     * @param view
     */
    public void start(View view) {
        // The ID field must hold an integer, for example one filled in by search; otherwise
        // parseInt throws NumberFormatException.
        int cityid = Integer.parseInt(cidView.getText().toString());
        mOffline.start(cityid);
        // Switches to download management so the new task is visible, then refreshes the list.
        clickLocalMapListButton(null);
        Toast.makeText(getActivity(),
                "开始下载离线地图. cityid: " + cityid, Toast.LENGTH_SHORT)
                .show();
        updateView();
    }

    /**
     * 暂停下载
     */
    public void stop(View view) {
        // The same ID rule as start applies; the refresh afterwards lets the list show the paused
        // state.
        int cityid = Integer.parseInt(cidView.getText().toString());
        mOffline.pause(cityid);
        Toast.makeText(getActivity(),
                "暂停下载离线地图. cityid: " + cityid, Toast.LENGTH_SHORT).show();
        updateView();
    }

    /**
     * 删除离线地图
     */
    public void remove(View view) {
        // Uses the ID currently in the field, not a selected row of the list.
        int cityid = Integer.parseInt(cidView.getText().toString());
        mOffline.remove(cityid);
        Toast.makeText(getActivity(),
                "删除离线地图. cityid: " + cityid, Toast.LENGTH_SHORT).show();
        updateView();
    }

    /**
     * 从SD卡导入离线包
     */
    public void importFromSDCard(View view) {
        // Returns how many packages were imported; 0 selects the explanatory message instead of
        // the count.
        int num = mOffline.importOfflineData();
        String msg = "";
        if (0 == num) {
            msg = "没有导入离线包，这可能是离线包放置位置不正确，或离线包已经导入过";
        } else {
            msg = String.format(Locale.CHINA,"成功导入 %d 个离线包，可以在下载管理查看", num);
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        updateView();
    }

    /**
     * 更新列表上显示的下载状态
     */
    public void updateView() {
        // Reloads every download record from the module, then tells the adapter to redraw.
        localMapList = mOffline.getAllUpdateInfo();
        if (localMapList == null) {
            localMapList = new ArrayList();
        }
        lAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        Log.e("OfflineFragment", "onPause--" + isPrepared);
        // 退出时，暂停当前城市的下载任务
        int cityid = Integer.parseInt(cidView.getText().toString());
        // Only a download with status 1 is paused; a null record or any other status is left
        // alone.
        MKOLUpdateElement temp = mOffline.getUpdateInfo(cityid);
        // 状态 1：正在下载
        if (temp != null && temp.status == 1) {
            mOffline.pause(cityid);
        }
        // super.onPause runs after the pause request, so the module is still usable at that point.
        super.onPause();
    }

    public void onResume() {
        Log.e("OfflineFragment", "onResume--" + isPrepared);

        super.onResume();
    }

    /**
     * 格式化显示数据
     */
    public String formatDataSize(int size) {
        String ret = "";
        // Sizes below 1048576 are shown in whole K using integer division. For example, 512000
        // gives "500K" and 1048575 gives "1023K". From 1048576 up the size is shown in M with one
        // decimal, so 3145728 gives "3.0M".
        if (size < (1024 * 1024)) {
            ret = String.format(Locale.CHINA,"%dK", size / 1024);
        } else {
            ret = String.format(Locale.CHINA,"%.1fM", size / (1024 * 1024.0));
        }
        return ret;
    }

    @Override
    public void onDestroyView() {
        // 退出时，销毁离线地图模块
        mOffline.destroy();
        Log.e("OfflineFragment", "onDestroyView--" + isPrepared);

        // super runs last, so isPrepared is cleared only after the module is destroyed.
        super.onDestroyView();
    }

    /**
     * 离线地图回调
     */
    @Override
    public void onGetOfflineMapState(int type, int state) {
        // For type 0, state is passed to getUpdateInfo as a city ID and the record's ratio is
        // shown as a percentage. For example, ratio 45 shows "Name : 45%".
        switch (type) {
            case 0: {
                MKOLUpdateElement update = mOffline.getUpdateInfo(state);
                // 处理下载进度更新提示
                if (update != null) {
                    stateView.setText(String.format("%s : %d%%",
                            update.cityName, update.ratio));
                    updateView();
                }
            }
            break;
            case 6:
                // 有新离线地图安装
                String.format("add offlinemap num:%d", state);
                break;
        }
    }

    private void setBackgroundRes(Context context, View view, String key,
                                  int res) {
        // The cached drawable is reused only while its weak reference is still live. Otherwise the
        // resource is decoded again, which replaces the cache entry.
        if (drawableCache.get(key) != null
                && ((WeakReference) drawableCache.get(key)).get() != null) {
            view.setBackgroundDrawable((Drawable) ((WeakReference) drawableCache
                    .get(key)).get());
        } else {
            setBackgroundDrawable(context, view, key, res);
        }
    }

    private void setBackgroundDrawable(Context context, View view, String key,
                                       int res) {
        Bitmap bitmap = null;
        try {
            // On OutOfMemoryError the bitmap stays null, so after the collection request nothing
            // is set or cached.
            bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        } catch (OutOfMemoryError error) {
            Log.e("getSDCardImageBitmapByUrl", "OutOfMemoryError");
            System.gc();
            System.runFinalization();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            Drawable drawable = new BitmapDrawable(context.getResources(),
                    bitmap);
            view.setBackgroundDrawable(drawable);
            // A weak reference means the cache alone never keeps the drawable in memory.
            drawableCache.put(key, new WeakReference((Object) drawable));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("OfflineFragment", "OfflineFragment setUserVisibleHint-->" + isVisibleToUser + "--" + isPrepared);

        // Page start and end are reported only while a view exists. Hints that arrive before
        // onCreateView or after onDestroyView are only logged.
        if (isPrepared) {
            if (isVisibleToUser) {
                StatService.onPageStart(getActivity(), PAGENAME);
            } else {
                StatService.onPageEnd(getActivity(), PAGENAME);
            }
        }
    }
}
