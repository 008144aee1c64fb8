/*
 * Shows one point of interest in a pager page and offers actions on it. onViewCreated reads the
 * Grid and its display number from the arguments and starts an asynchronous reverse geocode that
 * fills the address. It also asks DistanceHelper for the walking distance to the current location.
 * While its view exists the fragment is registered on the event bus, and each LocationInfo event
 * retries the distance request until one has been started. The buttons open a detail dialog, a
 * nearby search, a route and a panorama; the last three go through the parent fragment, cast to
 * MainMapUIFragment.
 */
package com.brinorix.supercompass.baidumapui;

import app.data.LocationInfo;
import app.data.StateHolder;
import app.dialog.AddressFilter;
import org.greenrobot.eventbus.Subscribe;
import app.ui.ToastHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.ClickInterval600Listener;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.brinorix.supercompass.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class GridFragment extends Fragment {

    private Button detailButton, accelerationButton, renewalButton, resourcesButton;
    private TextView numberView,poiNameView,addressView,distanceView;
    private Grid grid;
    /**
     * Set once DistanceHelper has been called without throwing for the current view; reset in
     * onViewCreated so each new view makes its own request.
     */
    private boolean routeDrawn;
    /**
     * Decides whether a built address is usable or the street-level fallback is needed.
     */
    private final AddressFilter helper = new AddressFilter();
    Activity activity;

    /**
     * Reverse geocodes the grid's coordinates and, when the answer arrives, writes the address
     * into both grid and tv; an exception while building or sending the request is printed and the
     * address is left as it was.
     */
    private void resolveAddress(TextView tv,final Grid grid) {
        try{
            GeocodeSearch search = new GeocodeSearch(NewsApplication.instance);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    String address;
                    // A failed search shows a generic label instead of an address.
                    if (i != AMapException.CODE_AMAP_SUCCESS) {
                        address = "选中地点";
                    } else {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (regeocodeAddress != null) {
                            List<PoiItem> list = regeocodeAddress.getPois();
                            // With no nearby POIs the address is district plus township; replace
                            // strips the word null that String.format writes for a missing part,
                            // so district "A区" with a null township gives "A区".
                            if (list.isEmpty()) {
                                address = String.format("%s%s", regeocodeAddress.getDistrict(), regeocodeAddress.getTownship()).replace("null", "");
                            } else {
                                // Sorts the returned POI list in place by ascending distance, so
                                // the nearest POI's snippet ends the address.
                                Collections.sort(list, new Comparator<PoiItem>() {
                                    @Override
                                    public int compare(PoiItem o1, PoiItem o2) {
                                        return Integer.compare(o1.getDistance(), o2.getDistance());
                                    }
                                });
                                String poi = list.get(0).getSnippet();
                                address = String.format("%s%s%s", regeocodeAddress.getDistrict(), regeocodeAddress.getTownship(), poi).replace("null", "");
                            }
                            // If the filter rejects the result, the street name and number replace
                            // the POI part; when there is no street number, the service's
                            // formatted address is used.
                            if (!helper.isValid(address)) {
                                if (regeocodeAddress.getStreetNumber() != null) {
                                    address = String.format("%s%s%s%s", regeocodeAddress.getDistrict(), regeocodeAddress.getTownship(), regeocodeAddress.getStreetNumber().getStreet(), regeocodeAddress.getStreetNumber().getNumber()).replace("null", "");
                                } else {
                                    address = regeocodeAddress.getFormatAddress();
                                }
                            }
                        } else {
                            // A success without an address object clears the address.
                            address = "";
                        }
                    }
                    grid.setAddress(address);
                    tv.setText(address);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            // Searches within radius 200 of the grid point with AMap coordinates; the "all"
            // extension asks for the POI list that the callback reads.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(grid.getLatitude(), grid.getLongitude()),200, GeocodeSearch.AMAP);
            query.setExtensions("all");
            search.getFromLocationAsyn(query);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void drawRoute(){
        try {
            // Asks DistanceHelper for a walking distance between the grid point and the current
            // location in StateHolder, passing distanceView. If anything throws, for example when
            // no location is stored yet, the exception is printed and routeDrawn stays false, so
            // the next LocationInfo event tries again.
            if(!routeDrawn) {
                final LatLng fromLatLng = new LatLng(grid.getLatitude(), grid.getLongitude());
                final LatLng toLatLng = new LatLng(StateHolder.getInstance().getLocation().getLatitude(), StateHolder.getInstance().getLocation().getLongitude());
                DistanceHelper.getInstance().calculateWalkDistanceFromLatLng(getActivity(),grid, toLatLng, fromLatLng,distanceView,null);
                routeDrawn=true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Grid getGrid() {
        return grid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.getInstance().trace(this.toString(), "onCreate()");
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        Logger.getInstance().trace(this.toString(), "onCreateView() ");
        return view;
    }

    /**
     * Runs on the main thread for each LocationInfo posted while the view exists, and does nothing
     * once a request has started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo loc){
        drawRoute();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so events stop reaching drawRoute once
        // this view is gone.
        EventBusManager.getInstance().getEventBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with each new view and unregistered in onDestroyView.
        EventBusManager.getInstance().getEventBus().register(this);
        // Do some initialisation on the view
        numberView = (TextView) view.findViewById(R.id.number);
        poiNameView =(TextView) view.findViewById(R.id.poiname);
        addressView = (TextView) view.findViewById(R.id.address);
        distanceView = (TextView) view.findViewById(R.id.distance);
        detailButton = (Button) view.findViewById(R.id.btn_detail);
        accelerationButton = (Button) view.findViewById(R.id.btn_acceleration);
        renewalButton = (Button) view.findViewById(R.id.btn_renewal);
        resourcesButton = (Button) view.findViewById(R.id.btn_resources);
        routeDrawn = false;

        Bundle bundle = this.getArguments();
        if (bundle!= null){
            grid = bundle.getParcelable("grid");
            // A missing grid is replaced by an empty Grid at coordinates 0,0 with blank text,
            // after a failure toast, so the calls below still have an object to read.
            if (grid ==null){
                grid= new Grid();
                new ToastHelper().postToastDuration("获取地理信息失败", Toast.LENGTH_LONG);
            }
           // The number argument is shown with a trailing dot, so "3" becomes "3.".
           numberView.setText(bundle.getString("number")+".");
           poiNameView.setText(grid.getPoiName());
           resolveAddress(addressView,grid);
           // The three action buttons start unselected.
           accelerationButton.setSelected(false);
           renewalButton.setSelected(false);
           resourcesButton.setSelected(false);
           drawRoute();
        }
        detailButton.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                // Shows the current grid in a detail dialog.
                GridInfoDialog.showGridDetail(getActivity(),grid);

            }
        });
        accelerationButton.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                // Opens SearchNearByActivity around this grid with city, latitude and longitude as
                // extras, launched through the launcher held by the parent fragment.
                Intent searchIntent = new Intent(getActivity(), SearchNearByActivity.class);
                searchIntent.putExtra("city", grid.getCity());
                searchIntent.putExtra("latitude", grid.getLatitude());
                searchIntent.putExtra("longitude", grid.getLongitude());
                ((MainMapUIFragment)getParentFragment()).getPoisLancher101.launch(searchIntent);
                // Called after the launch so the custom transition applies to the activity just
                // started.
                requireActivity().overridePendingTransition(2130772031, 2130772035);
            }
        });
        renewalButton.setOnClickListener(new ClickInterval300Listener() {
            // Asks the parent fragment to start a route for this grid; if the parent is not a
            // MainMapUIFragment, the cast throws ClassCastException.
            @Override
            public void onThrottledClick(View v) {
                ((MainMapUIFragment)getParentFragment()).startForRoute(grid);
            }
        });
        resourcesButton.setOnClickListener(new ClickInterval600Listener() {
            // Uses the same parent cast, here to open a panorama for this grid.
            @Override
            public void onThrottledClick(View v) {
                ((MainMapUIFragment)getParentFragment()).startPano(grid);
            }
        });
    }
}
