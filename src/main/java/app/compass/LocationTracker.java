/*
 * Tracks the device position through the AMap location client and turns each fix into a
 * LocationInfo that is stored in StateHolder and posted on the event bus. startLocating checks the
 * fine-location permission, rebuilds the client through createLocationClient and fills its
 * options. startLocationClient then applies those options and starts fixes. Each successful fix
 * goes through LocationCallback to forwardLocation, which either publishes at once and starts a
 * 15-second reverse-geocode timer (real-time mode) or asks GeocodeSearch for an address once. The
 * geocode listener fills address and poiName and then publishes again, but reverse geocoding only
 * runs after initGeocodeSearch has created the search object.
 */
package app.compass;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.PermissionChecker2;
import com.alrelio.brinorix.baseutil.ThreadManager;
import com.alrelio.brinorix.baseutil.ValueHolder;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import config.AppConfig;
import app.data.KeepScreenEvent;
import app.data.LocationInfo;
import app.data.NightModeEvent;
import app.data.ProgressEvent;
import app.data.SpeedHolder;
import app.data.StateHolder;

import app.dialog.AddressFilter;
import app.dialog.StringUtils;

import app.util.LocationHolder;

public class LocationTracker {
    /**
     * Holds the accuracy of the last fix as whole meters in text. The initial placeholder stays
     * until a fix reports an accuracy.
     */
    public String accuracy = "不适用";
    public AMapLocationClient locationClient = null; //定位服务
    public AMapLocationClientOption clientOption;//定位设置参数
    public AMapLocation lastLocation;
    public LocationCallback locationListener = new LocationCallback(); //定位监听器
    public String communityName = "小区";
    public double latitude = 0.0D;
    public double longitude = 0.0D;
    public String cityCode = "";
    public GeocodeSearch geocodeSearch;
    public RegeocodeQuery regeocodeQuery;
    /**
     * Counts publishes made while the network is connected. Below 2, the warning text is built
     * only when poiName is present. initGeocodeSearch and releaseGeocodeSearch reset it.
     */
    private int updateCount = 0;//调取地址的次数，用于在位置文字中加入poiName
    private LocationManager locationManager;
    public KeepScreenEvent reportHolder;
    public NightModeEvent locationState;
    public int gpsTimeout = 5000;
    public int locationTimeout = 2000;
    public int retryInterval = 1000;

    /**
     * Synchronized with startTimer so the timer and its task are always set or cleared together.
     * After this call startTimer can schedule a fresh timer.
     */
    protected synchronized void cancelTimer() {
        if(!Objects.isNull(timer)) {
            timer.cancel();
            timerTask.cancel();
            timerTask = null;
            timer = null;
        }
    }

    /**
     * resetLocationClient destroys any existing client and nulls clientOption, so each call builds
     * a new client and option. The client constructor may throw, which is why the method declares
     * Exception.
     */
    public synchronized void createLocationClient() throws Exception {
        resetLocationClient();
        if(Objects.isNull(locationClient)){
            locationClient = new AMapLocationClient(NewsApplication.instance);//初始化定位

        }

        if(clientOption==null)
            clientOption = new AMapLocationClientOption();//设置定位参数

        Logger.getInstance().notice("locationClient", "createLocationClient finished");

    }

    /**
     * Stopping and then starting re-applies clientOption, so options changed by setLocationOption
     * take effect. It does nothing when no client exists.
     */
    public  void restartLocationClient(){
        if(locationClient!=null) {
            // 停止定位
            stopLocationClient();
            // 启动定位
            startLocationClient();
        }
    }

    /**
     * 初始化逆地理编码查询
     */
    public void initGeocodeSearch(Context context) throws AMapException {
        // With the counter at zero, the next two published warnings use the short form that needs
        // a poiName.
        updateCount = 0;//重置计数器,调取地址
        // The search object is created once and reused, and the listener is attached only when it
        // is created.
        if(Objects.isNull(geocodeSearch)) {
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
        }
    }

    /**
     * Handles reverse-geocode results by choosing an address and a place name, falling back to the
     * last fix's own fields, and then publishing.
     */
    public GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            Logger.getInstance().notice("testsetpaused", ":::onRegeocodeSearched:::");
            String aoiName = "";
            boolean snippetAddressSet = false;
            // In AMap search, 1000 is the success code. Any other code or a null result leaves
            // address and poiName unchanged.
            if (result != null && rCode == 1000) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                if (regeocodeAddress != null) {
                    List<PoiItem> pois = regeocodeAddress.getPois();
                    if (hasItems(pois)) {//补全信息

                        // Sorts the SDK's POI list in place by ascending distance, so the element
                        // at index 0 is the nearest POI.
                        Collections.sort(pois, new Comparator<PoiItem>() {
                            public int compare(PoiItem a, PoiItem b) {
                                return Integer.compare(a.getDistance(), b.getDistance());
                            }
                        });
                        PoiItem item = pois.get(0);
                        String city1 = item.getSnippet();
                        // The nearest POI's postcode is later published as the notice field of
                        // LocationInfo.
                        postcode = item.getPostcode();
                        if (!StringUtils.isBlank(city1)) {
                            // String.format prints a null part as "null", and the replace removes
                            // it. For example, city "A", district null, township "B" and snippet
                            // "C" gives "AnullBC", which becomes "ABC".
                            setAddress(String.format("%s%s%s%s", regeocodeAddress.getCity(), regeocodeAddress.getDistrict(),
                                    regeocodeAddress.getTownship(), city1).replace("null", ""));
                            snippetAddressSet = true;
                        }
                        // The nearest POI's title becomes the place-name candidate even when its
                        // snippet was blank.
                        aoiName = item.getTitle();
                    }
                    // Falls back when no snippet address was built or the resulting address fails
                    // AddressFilter. It uses street and number when present, otherwise the SDK's
                    // formatted address.
                    if (!snippetAddressSet || !stringChecker.isValid(address)) {

                        if (regeocodeAddress.getStreetNumber() != null) {
                            setAddress(String.format("%s%s%s%s%s", regeocodeAddress.getCity(), regeocodeAddress.getDistrict(),
                                    regeocodeAddress.getTownship(),
                                    regeocodeAddress.getStreetNumber().getStreet(), regeocodeAddress.getStreetNumber().getNumber())
                                    .replace("null", ""));
                        } else
                            setAddress(regeocodeAddress.getFormatAddress());
                    }

                    String aoiName2;
                    // Only when the POI title fails the filter is the first AOI name tried.
                    if (!stringChecker.isValid(aoiName)) {
                        List<AoiItem> items = regeocodeAddress.getAois();
                        if (hasItems(items)) {
                            aoiName2 = items.get(0).getAoiName();
                            aoiName = aoiName2;
                        }
                    }
                    // Strips the place name from the address so it isn't shown twice. For example,
                    // address "CityDistrictPark" with name "Park" becomes "CityDistrict".
                    if (stringChecker.isValid(aoiName)) {
                        setPoiName(aoiName);
                        setAddress(address.replace(poiName, ""));
                    }
                }

            } else {  //可以通过错误码返回值，查找问题
                // On failure only communityName is reset, and the previous address and poiName
                // stay in place.
                communityName = "小区";
            }
            // If either value is still invalid, refreshAddress fills it from the address fields of
            // the last fix.
            if (!stringChecker.isValid(address)
                    || !stringChecker.isValid(poiName)) {
                refreshAddress();
            }

            // Code 100 also posts the altitude unless the honor channel is active.
            publishLocation(LocationTracker.this.lastLocation,100);
        }

        // Forward-geocode results are ignored.
        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode)
        {}
    };




    /**
     * 定位监听类
     */
    class LocationCallback implements AMapLocationListener {
        /**
         * Called by the SDK for every fix or error. On success the speed is kept and the fix is
         * forwarded. Error codes 4 and 12 publish the failing fix, and all other errors publish
         * nothing.
         */
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {  //定位接口回调onLocationChanged
            if (aMapLocation.getErrorCode() == 0) {    // errCode 错误码, 0 代表没有错误
                // Speed is taken only when satellites were used; -1 tells subscribers that no
                // speed is available.
                if(aMapLocation.getSatellites()!=0) {
                    currentSpeed = aMapLocation.getSpeed();
                }else{
                    currentSpeed = -1.0F;//没有卫星时不显示速度
                     }
                forwardLocation(aMapLocation);
            } else {
                //定位错误: 只处理错误码4和12
                if(aMapLocation.getErrorCode()==4){
                    // Marking lastLocation with the error makes later timer ticks skip geocoding,
                    // because the task only geocodes when the error code is 0.
                    if(lastLocation!=null)
                        lastLocation.setErrorCode(4);
                    publishLocation(aMapLocation,200);
                    currentSpeed = -1.0F;
                }else if(aMapLocation.getErrorCode()==12){//缺少定位权限时会返回12
                    if(lastLocation!=null)
                        lastLocation.setErrorCode(12);
                    publishLocation(aMapLocation,200);
                    currentSpeed = -1.0F;
                }
            }
            // Posts on every callback when a subscriber exists. Errors other than 4 and 12 repeat
            // the previous speed.
            if(EventBusManager.getInstance().getEventBus().hasSubscriberForEvent(SpeedHolder.class))
                EventBusManager.getInstance().getEventBus().post(SpeedHolder.getInstance().setSpeedMps(currentSpeed));

            // Logs this tracker's identity only when it differs from the logger's stored tag, so
            // repeated callbacks from the same instance log once.
            String t =LocationTracker.this.toString();
            if (!t.equals(Logger.getInstance().getTagValue()))
            {
                Logger.getInstance().notice("FragmemntVisible",t);
                Logger.getInstance().setTagValue(t);
            }
        }

    }

    /**
     * Exceptions from the SDK are swallowed, and the log line is written even when loc is null.
     */
    public void unregisterListener(AMapLocationListener loc) {
        if(locationClient!=null) {
            try {
                if(loc!=null)
                    locationClient.unRegisterLocationListener(loc);//移除监听
            } catch (Exception e) {
            }
            Logger.getInstance().notice("locationClient", "unregisterLocListeners:::" + loc);
        }
    }

    /**
     * Creates at most one timer. Its task runs at once and then every 15 seconds, starting an
     * asynchronous reverse geocode of the latest successful fix.
     */
    protected synchronized void startTimer(){
        if(Objects.isNull(timer)) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The null and error check is done on a local copy of the field.
                    AMapLocation location = lastLocation;
                    if (location != null && location.getErrorCode() == 0) {
                        try {
                            forwardRegeocode(lastLocation);
                        } catch (AMapException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            };
            // Delay 0 and period 15 × 1000 ms = 15 s.
            timer.schedule(timerTask, 0, 15*1000);
        }
    }

    /**
     * Removes any pending noopRunnable, detaches locationListener and destroys the client, logging
     * reason 1.
     */
    public void resetLocationClient() {
        ThreadManager.getInstance().removeCallbacks(noopRunnable);
        unregisterListener(locationListener);
        destroyLocationClient(1);
    }

    /**
     * Does nothing, and its identity is what removeCallbacks matches in resetLocationClient.
     */
    public final Runnable noopRunnable = () -> { noop(); };

    private static void noop() {}

    /**
     * The reason value is only logged. Afterwards client and option are null, so setLocationOption
     * returns early until createLocationClient runs again.
     */
    public synchronized void destroyLocationClient(int reason) {
        if (locationClient != null) {
            stopLocationClient();
            locationClient.onDestroy();//可以重启
            locationClient = null;
            clientOption = null;
            Logger.getInstance().notice("locationClient", "destroyLocationClient:::" + reason);
        }
    }

    /**
     * Only edits clientOption, so the new settings reach the SDK when startLocationClient calls
     * setLocationOption. It needs a client built by createLocationClient, and loc is unregistered
     * first so the caller can register it exactly once.
     */
    public void setLocationOption(int intervalTime,AMapLocationListener loc) {
        if (locationClient == null) {
            return;
        }

        unregisterListener(loc);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        clientOption.setGpsFirst(true);//设置gps优先
        clientOption.setGpsFirstTimeout(5000L);//设置首次定位超时时间
        clientOption.setHttpTimeOut(5000L);//设置网络请求超时时间
        // The gap between fixes when continuous mode is on.
        clientOption.setInterval(intervalTime);//设置定位间隔
        clientOption.setNeedAddress(true);//设置返回逆地址信息

        //实时定位时连续定位，否则单次定位
        if(CompassSettings.getInstance().isRealtimeLocEnabled()) {
            clientOption.setOnceLocation(false);
            clientOption.setOnceLocationLatest(false);
        }
        else {
            clientOption.setOnceLocation(true);
            clientOption.setOnceLocationLatest(true);
        }

        // Called on the class rather than on clientOption, so the protocol applies to every client
        // in the process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        clientOption.setSensorEnable(true);//设置使用传感器
        clientOption.setWifiScan(true); //设置开启wifi扫描
        clientOption.setLocationCacheEnable(true); //设置使用缓存定位
        clientOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地址信息的语言

        if (AppConfig.getInstance().debug)
            Logger.getInstance().notice("locEvent", intervalTime + " 秒连续模式");
        Logger.getInstance().notice("locationClient", "setOptionOnLocationClient finished");
    }

    /**
     * Options are applied right before starting, so edits made since the last start are used.
     * logCaller records which code path started locating.
     */
    public void startLocationClient() {  //启动定位
        if (!Objects.isNull(locationClient)) {
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
            Logger.getInstance().notice("locationClient", ":::startLocationClient:::");
            logCaller("startLocationClient:::");
        }
    }

    /**
     * Detaching the listener stops late results from reaching this tracker. With the search set to
     * null, forwardRegeocode skips all later queries.
     */
    public void releaseGeocodeSearch() {
        if (geocodeSearch != null) {
            geocodeSearch.setOnGeocodeSearchListener(null);
            geocodeSearch = null;
        }
        updateCount = 0;
    }

    /**
     * Stops fixes but keeps the client and its listener, so startLocationClient can resume them.
     */
    public void stopLocationClient() {
        if (!Objects.isNull(locationClient)) {
            //停止定位
            locationClient.stopLocation();
            Logger.getInstance().notice("locationClient", "stopLocationClient:::" + locationClient);
        }
    }

    /**
     * An empty name is ignored, so the previous name and its saved copy in CompassSettings stay
     * unchanged.
     */
    public void setPoiName(String poiName) {if(!poiName.equalsIgnoreCase("")) {
        this.poiName = poiName;CompassSettings.getInstance().setExtraInfo(poiName);}}
    /**
     * Only names that pass AddressFilter are stored and mirrored to ValueHolder, which also seeds
     * the field at construction.
     */
    public void setCity(String city) {
        if (stringChecker.isValid(city)){
            this.city = city;
            ValueHolder.getInstance().setPrimary(city);
        }
    }

    /**
     * The plain no-data marker is ignored, while longer texts, including the GPS-off prompt, are
     * stored and saved to CompassSettings.
     */
    public void setAddress(String address) {if(!address.equalsIgnoreCase("无数据")) {
        this.address = address;
        CompassSettings.getInstance().setNoData(address);
    }
    }

    /**
     * The Throwable is never thrown; it only captures the current call stack for the log.
     */
    private void logCaller(String action) {
        Throwable ex = new Throwable();
        String stackTrace = Log.getStackTraceString(ex);
        Logger.getInstance().notice("locationClient", action +getClass().getSimpleName()+"->"+stackTrace);
    }

    /**
     * Returns false for both null and empty lists.
     */
    public boolean hasItems(List<?> list) {
        return list!=null&&list.size()!=0;
    }
    /**
     * Decides which address and name texts count as usable throughout the class.
     */
    private final AddressFilter stringChecker = new AddressFilter();
    //位置文字中加入poiName
    private StringBuilder addressBuilder;
    /**
     * Guarded by the synchronized startTimer and cancelTimer, so both are null or both are set.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Without the fine-location permission nothing happens and no exception is raised. Even with
     * it, fixes begin only after startLocationClient, and frame is passed on as the interval.
     */
    public void startLocating(int frame) throws Exception {
        PermissionChecker2 xxPermissionChecker = new PermissionChecker2();
        if (xxPermissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            createLocationClient();//创建定位;

            setLocationOption(frame, locationListener);
            // setLocationOption unregistered the listener just before this line, so it ends up
            // registered once.
            locationClient.setLocationListener(locationListener);
            Logger.getInstance().notice("servicelifecycle", "start LocationClient");
        }
    }

    /**
     * wh is 100 for fixes and geocode results, which also post altitude, and 200 for the error
     * path.
     */
    public void publishLocation(AMapLocation loc,int wh) {
            if(wh==100 && !CompassSettings.getInstance().isHonorChannel() && !Objects.isNull(loc)) {
                ProgressEvent.post(loc.getAltitude());
            }

            // Runs before the LocationInfo is built so the coordinate fields and texts are
            // current.
            handleLocation(loc);

            LocationInfo locationInfo = new LocationInfo();
            fillLocationInfo(locationInfo,loc);
            locationInfo.setSpeedLevel(accuracy);
            locationInfo.setCity(address);
            if (CompassSettings.getInstance().getNetworkConnected())
            {
                if (Objects.isNull(loc))
                {
                } else
                {
                    addressBuilder = new StringBuilder();
                    // During the first two connected publishes the warning is city plus the
                    // near-phrase only if poiName is set, otherwise empty. From the third publish
                    // the city is always included. For example, a count of 0 with a blank poiName
                    // gives "" and the count becomes 1.
                    if (updateCount < 2)//max 2
                    {
                        if (StringUtils.isNotBlank(poiName))
                        {
                            addressBuilder.append(city);
                            addressBuilder.append("靠近").append(poiName);
                        }
                    } else
                    {
                        addressBuilder.append(city);
                        if (StringUtils.isNotBlank(poiName))
                        {
                            addressBuilder.append("靠近").append(poiName);
                        }
                    }
                    locationInfo.setWarning(addressBuilder.toString());
                    updateCount++;
                    // Wrapping to 3 keeps the counter past 2 without overflowing to a negative
                    // value.
                    if (updateCount == 0x7FFFFFFF)
                    {
                        updateCount = 3;
                    }
                }
            }
            else
            {
                locationInfo.setWarning("开启网络以获取");
            }
            // The system LocationManager is fetched on first use and cached.
            if (Objects.isNull(locationManager)) {
                locationManager = (LocationManager) NewsApplication.instance.getSystemService(Context.LOCATION_SERVICE);
            }
            if (!Objects.isNull(locationManager))
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    latitudeText ="无数据";
                    longitudeText ="无数据";
                    locationInfo.setWarning("无数据,请点此处打开系统定位服务开关");
                    setAddress("无数据,请点此处打开系统定位服务开关");
                    locationInfo.setCity(address);
                    locationInfo.setUpdateTime("无数据");
                }
            // The latitude text goes into the district field and the longitude text into the
            // street field.
            locationInfo.setDistrict(latitudeText);
            locationInfo.setStreet(longitudeText);
            locationInfo.setLatitude(latitude);
            locationInfo.setLongitude(longitude);
            locationInfo.setCityName(city);
            locationInfo.setTip(cityCode);
            locationInfo.setNotice(postcode);
        // Every call stores and posts the info, whatever the network state.
        StateHolder.getInstance().setLocation(locationInfo);
        EventBusManager.getInstance().getEventBus().post(locationInfo);
    }

    //用最近一次定位结果补全地址和poiName
    private void refreshAddress() {
        // Builds the text from the last fix's own address fields. The fix's POI name is adopted
        // only when that text passes the filter.
        String text = formatAddress(lastLocation);
        if (stringChecker.isValid(text)) {
            if (!text.equalsIgnoreCase(address)) {
                setAddress(text);
            }
            String locationPoiName = lastLocation.getPoiName();
            if (stringChecker.isValid(locationPoiName) && !locationPoiName.equalsIgnoreCase(poiName)) {
                setPoiName(locationPoiName);
            }
        }
    }

    /**
     * On success it updates the city, the ValueHolder district and ad code, and the satellite
     * text, and puts poiName in the update-time field. On failure speed is zeroed and satellites
     * are shown as no data.
     */
    private void fillLocationInfo(LocationInfo locationInfo, AMapLocation loc) {
        if (!Objects.isNull(loc) && loc.getErrorCode() == 0) {
            locationInfo.setLocation(loc);
            setCity(loc.getCity());
            ValueHolder.getInstance().setTertiary(loc.getDistrict());
            ValueHolder.getInstance().setQuaternary(loc.getAdCode());
            locationInfo.setUpdateTime(poiName);
            int satellites = loc.getSatellites();
            if (satellites != 0) {
                locationInfo.setSatellites(String.format("%d", satellites));
            } else {
                locationInfo.setSatellites("无数据");
            }
        } else {
            locationInfo.setLocation(loc);
            locationInfo.setSpeed(0.0F);
            locationInfo.setSatellites("无数据");
        }
    }

    /**
     * A null or failed fix clears the data only while offline (see clearLocationData).
     */
    private void handleLocation(AMapLocation loc) {
        if (!Objects.isNull(loc) && loc.getErrorCode() == 0) {
            updateCoordinates(loc);
        } else {
            clearLocationData();
        }
    }

    //按设置的精度或度分秒格式生成经纬度文字
    private void updateCoordinates(AMapLocation loc) {
        // Degrees-minutes-seconds mode uses CompassSettings formatting. Otherwise a precision of
        // 7–14 picks a format with that many fraction digits, and any other value uses 6. Trailing
        // zeros are dropped, so 39.9 prints as "39.9°".
        int precision = CompassSettings.getInstance().getLatLngLevel();
        if (CompassSettings.getInstance().getLatLngMode()) {
            longitude = loc.getLongitude();
            latitude = loc.getLatitude();
            longitudeText = CompassSettings.getInstance().formatDms(longitude);
            latitudeText = CompassSettings.getInstance().formatDms(latitude);
        } else {
            longitude = loc.getLongitude();
            latitude = loc.getLatitude();
            switch (precision) {
                case 7:
                    longitudeText = coordFormat7.format(longitude) + "°";
                    latitudeText = coordFormat7.format(latitude) + "°";
                    break;
                case 8:
                    longitudeText = coordFormat8.format(longitude) + "°";
                    latitudeText = coordFormat8.format(latitude) + "°";
                    break;
                case 9:
                    longitudeText = coordFormat9.format(longitude) + "°";
                    latitudeText = coordFormat9.format(latitude) + "°";
                    break;
                case 10:
                    longitudeText = coordFormat10.format(longitude) + "°";
                    latitudeText = coordFormat10.format(latitude) + "°";
                    break;
                case 11:
                    longitudeText = coordFormat11.format(longitude) + "°";
                    latitudeText = coordFormat11.format(latitude) + "°";
                    break;
                case 12:
                    longitudeText = coordFormat12.format(longitude) + "°";
                    latitudeText = coordFormat12.format(latitude) + "°";
                    break;
                case 13:
                    longitudeText = coordFormat13.format(longitude) + "°";
                    latitudeText = coordFormat13.format(latitude) + "°";
                    break;
                case 14:
                    longitudeText = coordFormat14.format(longitude) + "°";
                    latitudeText = coordFormat14.format(latitude) + "°";
                    break;
                default:
                    longitudeText = coordFormat.format(longitude) + "°";
                    latitudeText = coordFormat.format(latitude) + "°";
                    break;
            }
        }
        // The city code and accuracy are updated in both modes. Accuracy is cut to whole meters,
        // so 12.8 becomes "12".
        cityCode = loc.getCityCode();
        if (loc.hasAccuracy()) {
            accuracy = "" + (int) loc.getAccuracy();
        }
    }

    /**
     * While online, the previous coordinates and texts stay. The empty poiName is ignored by
     * setPoiName.
     */
    private void clearLocationData() {
        if (!CompassSettings.getInstance().getNetworkConnected()) {
            setPoiName("");
            setAddress("无数据");
            latitudeText = "无数据";
            longitudeText = "无数据";
            latitude = -1.0;
            longitude = -1.0;
        }
    }

    /**
     * LocationHolder is seeded only from the first fix, when lastLocation is still null.
     */
    private void forwardLocation(AMapLocation location) {
        if (Objects.isNull(lastLocation)) {
            LocationHolder.setLatitude(location.getLatitude());
            LocationHolder.setLongitude(location.getLongitude());
        }
        lastLocation = location;
        // In real-time mode a fix is published at once and the timer geocodes later. Otherwise
        // publishing waits for the geocode callback, so nothing is published if initGeocodeSearch
        // was never called.
        if (CompassSettings.getInstance().isRealtimeLocEnabled()) {
            startTimer();
            publishLocation(lastLocation, 100);
        } else {
            try {
                forwardRegeocode(lastLocation);
            } catch (AMapException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The query is built once with a 200 m radius, AMap's own coordinate type and extensions "all"
     * so that POIs and AOIs are returned. Later calls only move its point, and the result arrives
     * on geocodeListener.
     */
    private void forwardRegeocode(AMapLocation location) throws AMapException {
        if (Objects.isNull(regeocodeQuery)) {
            regeocodeQuery = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200.0F,
                    "autonavi");
            regeocodeQuery.setExtensions("all");
        } else {
            regeocodeQuery.setPoint(new LatLonPoint(location.getLatitude(), location.getLongitude()));
        }
        GeocodeSearch search = geocodeSearch;
        if (search != null) {
            search.getFromLocationAsyn(regeocodeQuery);
        }
    }

    /**
     * Set from the nearest POI in the geocode callback.
     */
    private String postcode = "";
    /**
     * -1 means no speed is available, either with no satellites or after an error.
     */
    private float currentSpeed = -1.0F;

    /**
     * Starts from the saved values so the last known place and address appear before the first
     * fix.
     */
    public String poiName = CompassSettings.getInstance().getExtraInfo();
    private String address = CompassSettings.getInstance().getNoData();
    public String city = ValueHolder.getInstance().getPrimary();
    /**
     * '#' digits print nothing when zero, so this prints at most 6 fraction digits with trailing
     * zeros dropped. The numbered formats allow 7 to 14.
     */
    private final DecimalFormat coordFormat = new  DecimalFormat("###.######");
    private final DecimalFormat coordFormat7 = new DecimalFormat("###.#######");
    private final DecimalFormat coordFormat8 = new DecimalFormat("###.########");
    private final DecimalFormat coordFormat9 = new DecimalFormat("###.#########");
    private final DecimalFormat coordFormat10 = new DecimalFormat("###.##########");
    private final DecimalFormat coordFormat11 = new DecimalFormat("###.###########");
    private final DecimalFormat coordFormat12 = new DecimalFormat("###.############");
    private final DecimalFormat coordFormat13 = new DecimalFormat("###.#############");
    private final DecimalFormat coordFormat14 = new DecimalFormat("###.##############");
    /**
     * Filled by updateCoordinates or set to the no-data marker, and published as the district and
     * street fields.
     */
    public String latitudeText = "";
    public String longitudeText = "";
    /**
     * Joins city, district, street and number, dropping any "null" text. If that fails the filter,
     * the full address with the province removed is used. For example, "ProvCityRoad" with
     * province "Prov" gives "CityRoad". A null fix returns the no-data marker.
     */
    public String formatAddress(AMapLocation lastLocation) {
        String text = "无数据";
        if(!Objects.isNull(lastLocation)){
            text = String.format("%s%s%s%s",lastLocation.getCity(),lastLocation.getDistrict(),lastLocation.getStreet(),lastLocation.getStreetNum()).replace("null", "");
            if(!stringChecker.isValid(text)){
                String address = lastLocation.getAddress();
                if(stringChecker.isValid(address))
                    return address.contains(lastLocation.getProvince()) ? address.replace(lastLocation.getProvince(), "")
                            : address;
            }
        }
        return text;
    }
}
