/*
 * Lists AMap's offline map data on two pages and starts, updates or removes city downloads through
 * one OfflineMapManager. The manager reports each download, update check and removal back to this
 * activity as its listener. Each report calls refresh, which fetches fresh province and
 * downloaded-city lists from the manager and tells both adapters to redraw. The adapters keep no
 * data of their own: they read the provinces and downloaded fields on each call, so swapping those
 * lists in refresh is enough. Both pages build their city rows with cityRow, and only the
 * downloaded page shows the update and remove buttons.
 */
package com.brinorix.supercompass.offlinemap;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.amap.api.maps.offlinemap.OfflineMapStatus;
import com.brinorix.supercompass.databinding.OfflinemapActivityOldBinding;
import com.brinorix.supercompass.databinding.OfflinemapChildOldBinding;
import com.brinorix.supercompass.databinding.OfflinemapGroupOldBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline map page of the map tab's menu, on AMap's offline map manager: two pages of
 * {@link OfflinePagerAdapter}, the city list (provinces with their cities) and the downloaded list. A tap on a
 * city downloads it, its row showing the progress; a downloaded city is updated or removed from the
 * downloaded list.
 */
public class OfflineMapActivity_Old extends CPBaseActivity implements OfflineMapManager.OfflineMapDownloadListener {
    private OfflinemapActivityOldBinding binding;
    private OfflineMapManager manager;
    /**
     * Both lists are replaced wholesale by refresh; they start empty so the adapters can count
     * rows before the first fetch.
     */
    private List<OfflineMapProvince> provinces = new ArrayList<>();
    private List<OfflineMapCity> downloaded = new ArrayList<>();
    private BaseExpandableListAdapter cityAdapter;
    private BaseAdapter downloadedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OfflinemapActivityOldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The second argument registers this activity as the download listener, so onDownload,
        // onCheckUpdate and onRemove arrive here; the manager is destroyed again in onDestroy.
        manager = new OfflineMapManager(this, this);

        ExpandableListView cityList = new ExpandableListView(this);
        cityAdapter = new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                return provinces.size();
            }

            @Override
            public int getChildrenCount(int group) {
                return provinces.get(group).getCityList().size();
            }

            @Override
            public Object getGroup(int group) {
                return provinces.get(group);
            }

            @Override
            public Object getChild(int group, int child) {
                return provinces.get(group).getCityList().get(child);
            }

            @Override
            public long getGroupId(int group) {
                // Ids are plain positions, which change when refresh swaps the lists, as
                // hasStableIds returning false declares.
                return group;
            }

            @Override
            public long getChildId(int group, int child) {
                return child;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            @Override
            public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
                // Binds to a recycled row when the list offers one and inflates a new row only
                // when it does not.
                OfflinemapGroupOldBinding row = view == null
                        ? OfflinemapGroupOldBinding.inflate(getLayoutInflater(), parent, false) : OfflinemapGroupOldBinding.bind(view);
                row.groupText.setText(provinces.get(group).getProvinceName());
                return row.getRoot();
            }

            @Override
            public View getChildView(int group, int child, boolean last, View view, ViewGroup parent) {
                // City rows on this page pass false, so their update and remove buttons stay
                // hidden.
                return cityRow((OfflineMapCity) getChild(group, child), view, parent, false);
            }

            @Override
            public boolean isChildSelectable(int group, int child) {
                return true;
            }
        };
        cityList.setAdapter(cityAdapter);
        // The tap only starts the download; progress comes back through onDownload, whose refresh
        // updates the row's percentage. Returning true marks the click as handled.
        cityList.setOnChildClickListener((parent, v, group, child, id) -> {
            String city = ((OfflineMapCity) cityAdapter.getChild(group, child)).getCity();
            try {
                manager.downloadByCityName(city);
            } catch (AMapException e) {
                // A download the manager refuses is shown as a toast with its error message
                // instead of being thrown.
                Toast.makeText(this, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
            return true;
        });

        ListView downloadedList = new ListView(this);
        downloadedAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return downloaded.size();
            }

            @Override
            public Object getItem(int position) {
                return downloaded.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                return cityRow(downloaded.get(position), view, parent, true);
            }
        };
        downloadedList.setAdapter(downloadedAdapter);

        ViewPager pager = binding.contentViewpage;
        // Page 0 is the city list and page 1 the downloaded list; the two tab labels below switch
        // to the same indices.
        pager.setAdapter(new OfflinePagerAdapter(pager, cityList, downloadedList));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        binding.downloadListText.setOnClickListener(v -> pager.setCurrentItem(0));
        binding.downloadedListText.setOnClickListener(v -> pager.setCurrentItem(1));
        // Sets the starting tab highlight directly and loads the lists; refresh must come after
        // both adapters exist because it notifies them.
        showTab(0);
        refresh();
    }

    /** A city's row: its name and state; on the downloaded list also its update and remove buttons. */
    private View cityRow(OfflineMapCity city, View view, ViewGroup parent, boolean downloadedRow) {
        OfflinemapChildOldBinding row = view == null
                ? OfflinemapChildOldBinding.inflate(getLayoutInflater(), parent, false) : OfflinemapChildOldBinding.bind(view);
        row.name.setText(city.getCity());
        // The state decides the status text. SUCCESS shows 已下载. LOADING shows the percentage, so a
        // completeCode of 42 gives 下载中 42%. Any other state blanks the text, so a recycled row
        // drops its old status.
        if (city.getState() == OfflineMapStatus.SUCCESS) {
            row.downloadProgressStatus.setText("已下载");
        } else if (city.getState() == OfflineMapStatus.LOADING) {
            row.downloadProgressStatus.setText("下载中 " + city.getcompleteCode() + "%");
        } else {
            row.downloadProgressStatus.setText("");
        }
        row.update.setVisibility(downloadedRow ? View.VISIBLE : View.GONE);
        row.remove.setVisibility(downloadedRow ? View.VISIBLE : View.GONE);
        // The listeners are set again on every bind, because a recycled row must act on the city
        // it now shows, not the one it was built for.
        row.update.setOnClickListener(v -> {
            try {
                manager.updateOfflineCityByName(city.getCity());
            } catch (AMapException e) {
                Toast.makeText(this, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // The result arrives in onRemove, which shows a toast and refreshes both lists.
        row.remove.setOnClickListener(v -> manager.remove(city.getCity()));
        return row.getRoot();
    }

    private void showTab(int page) {
        // Dims the inactive tab label to 60% opacity; called at start and on every page change.
        binding.downloadListText.setAlpha(page == 0 ? 1f : 0.6f);
        binding.downloadedListText.setAlpha(page == 1 ? 1f : 0.6f);
    }

    private void refresh() {
        provinces = manager.getOfflineMapProvinceList();
        downloaded = manager.getDownloadOfflineMapCityList();
        cityAdapter.notifyDataSetChanged();
        downloadedAdapter.notifyDataSetChanged();
        // The downloaded tab label carries the count, e.g. 下载管理(3) for three cities.
        binding.downloadedListText.setText("下载管理(" + downloaded.size() + ")");
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        // Only a finished download gets a toast, but every status, progress included, triggers
        // refresh so the LOADING percentages stay current.
        if (status == OfflineMapStatus.SUCCESS) {
            Toast.makeText(this, downName + "离线地图下载完成", Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    @Override
    public void onCheckUpdate(boolean hasNew, String name) {
        Toast.makeText(this, hasNew ? name + "有新的离线地图，正在更新" : name + "的离线地图已是最新", Toast.LENGTH_SHORT).show();
        refresh();
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
        // A failed removal shows the manager's description in place of the city name.
        Toast.makeText(this, success ? name + "的离线地图已删除" : describe, Toast.LENGTH_SHORT).show();
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Releases the manager before the activity itself is torn down.
        manager.destroy();
        super.onDestroy();
    }
}
