/*
 * Shows a list of device readiness checks (network, location permission, pressure sensor, motion
 * sensors, camera permission, storage permission) and fills in each row's result. buildInitList
 * creates the CheckItem rows, and StatusAdapter displays that same list. Each check method changes
 * one item in place by setting its status, its action and sometimes a tip message, based on
 * CompassSettings flags or PermissionChecker2. The checks run once during setup and again on every
 * button press, and each run ends with a notifyDataSetChanged call.
 */
package com.brinorix.supercompass.activities;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.PermissionChecker2;
import com.brinorix.supercompass.R;

import java.util.ArrayList;
import java.util.List;

import model.CheckItem;
import model.CheckItem.Action;
import model.CheckItem.Status;
import model.CheckItem.Type;
import adapters.StatusAdapter;

public class CheckStatusActivity extends CPBaseActivity {
    ListView listView;
    Button checkStatusButton;
    StatusAdapter adapter;
    /**
     * The adapter holds this same list, so changes made by the check methods appear after the
     * adapter is notified.
     */
    List<CheckItem> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkstatus);
        initView();
        // initView has already run the first round of checks by this point.
        CompassSettings.getInstance().checkSensors();
    }

    private final String motionpermissionname = "com.huawei.android.hms.health.sport.readonly";
    private final String motionpermissionscope = "SCOPE_HEALTH_SPORTDETAIL";


    /**
     * Rows start as NOTSTART with action NONE and no message. The check methods overwrite these
     * values later.
     */
    private void buildInitList(){
        list = new ArrayList<>();
        CheckItem item1 = new CheckItem(Action.NONE,Type.CHECKINTERNET,"检查是否开启网络连接？", Status.NOTSTART,null);
        CheckItem item2 = new CheckItem(Action.NONE,Type.CHECKLOCATIONPERMISSION,"检查是否开启读取位置信息权限？", Status.NOTSTART,null);
        CheckItem item3 = new CheckItem(Action.NONE,Type.CHECKPRESSURESENSOR,"检查手机是否集成气压传感器？", Status.NOTSTART,null);
        CheckItem item4 = new CheckItem(Action.NONE,Type.CHECKMOTIONSENSOR,"检查手机是否集成运动传感器？", Status.NOTSTART,null);
        CheckItem item4_ = new CheckItem(Action.NONE,Type.CHECKMOTIONPERMISSION,"检查华为手机是否开启读取运动数据权限？", Status.NOTSTART,null);//不加入列表
        CheckItem item5 = new CheckItem(Action.NONE,Type.CHECKMOTIONPERMISSION,"检查是否开启使用相机权限？", Status.NOTSTART,null);
        CheckItem item6 = new CheckItem(Action.NONE,Type.CHECKMOTIONPERMISSION,"是否打开建议开启的权限：存储，电话？", Status.NOTSTART,null);
        // The order of adding sets the indices 0 to 5 that the click handler and initView use to
        // pair each row with its check method.
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.lv_check);
        buildInitList();
        // The list has to be built before this line, because the adapter is given that list
        // object.
        adapter = new StatusAdapter(this,list);
        listView.setAdapter(adapter);
        checkStatusButton = findViewById(R.id.btn_startcheck);
        checkStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check writes into the item at a fixed index, so reordering rows in
                // buildInitList also needs a matching change here.
                checkInternet(list.get(0));
                checkLocationPermission(list.get(1));
                checkPressureSensor(list.get(2));
                checkMontionSensor(list.get(3));
                checkCameraPermission(list.get(4));
                checkSuggustOpenPermission(list.get(5));
                // Without this call the ListView would keep showing the old statuses, because the
                // checks only change item fields.
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(2130772031, 2130772035);
            }
        });

        //执行完检查清单，统一处理结果；
        checkInternet(list.get(0));
        checkLocationPermission(list.get(1));
        checkPressureSensor(list.get(2));
        checkMontionSensor(list.get(3));
        checkCameraPermission(list.get(4));
        checkSuggustOpenPermission(list.get(5));
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed check sets DISPLAYTIP with a message. A passed check sets only status and action,
     * so any earlier message stays on the item.
     */
    private void checkInternet(CheckItem item) {
        if(!CompassSettings.getInstance().getNetworkConnected()){
            item.setStatus(Status.FAIL);
            item.setAction(Action.DISPLAYTIP);
            item.setMessage("请你打开WIFI或者数据连接以在没有GPS的情况下显示定位信息~");
        }else{
            item.setStatus(Status.PASS);
            item.setAction(Action.NONE);
        }
    }

    private void checkLocationPermission(CheckItem item) {
        // A missing permission leads to GOTOPERMISSION rather than a tip, and no message is set.
        if(!new PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)){//如果没有权限
            item.setStatus(Status.FAIL);
            item.setAction(Action.GOTOPERMISSION);
        }else{
            item.setStatus(Status.PASS);
            item.setAction(Action.NONE);
        }
    }

    private void checkPressureSensor(CheckItem item) {
        if(!CompassSettings.getInstance().getPressureAvailable()){
            item.setStatus(Status.FAIL);
            item.setAction(Action.DISPLAYTIP);
            item.setMessage("您的手机没有集成气压传感器，故高度差功能将不可使用!" +
                    " 海拔、气压需在户外可以显示(首次获取或需等待10秒以上)。不影响其他功能的使用~");
        }else{
            item.setStatus(Status.PASS);
            item.setAction(Action.NONE);
        }
    }

    private void checkMontionSensor(CheckItem item){
        // The check fails only when neither rotation vector nor orientation is available, and also
        // either both accelerometer and gravity are missing or the magnetic sensor is missing. For
        // example, with no rotation vector, no orientation, an accelerometer present and no
        // magnetic sensor, it fails. With no accelerometer but gravity and magnetic present, it
        // passes.
        if(!CompassSettings.getInstance().getRotationVectorAvailable() && !CompassSettings.getInstance().getOrientationAvailable()
                && (!CompassSettings.getInstance().getAccelerometerAvailable() && !CompassSettings.getInstance().getGravityAvailable()
                    || !CompassSettings.getInstance().getMagneticAvailable())
        ){
            item.setStatus(Status.FAIL);
            item.setAction(Action.DISPLAYTIP);
            item.setMessage("您的手机没有磁场或加速度传感器，故指南针功能将不能显示!不影响其他功能的使用~");
        }else{
            item.setStatus(Status.PASS);
            item.setAction(Action.NONE);
        }
    }

    private void checkMotionPermission(CheckItem item){
        // The exact manufacturer string is compared, so casing matters. Any other manufacturer
        // gets Status.NONE instead of PASS or FAIL.
        if(Build.MANUFACTURER.equals("HUAWEI")){
            if(!new PermissionChecker2().hasPermission(motionpermissionname)) {
                item.setStatus(Status.FAIL);
                item.setAction(Action.GOTOPERMISSION);
            }else{
                item.setStatus(Status.PASS);
                item.setAction(Action.NONE);
            }
        }else{
            item.setStatus(Status.NONE);
            item.setAction(Action.NONE);
        }
    }

    private void checkCameraPermission(CheckItem item) {
        if(!new PermissionChecker2().hasPermission(Manifest.permission.CAMERA)){
            item.setStatus(Status.FAIL);
            item.setAction(Action.GOTOPERMISSION);
        }else{
            item.setStatus(Status.PASS);
            item.setAction(Action.NONE);
        }
    }

    private void checkSuggustOpenPermission(CheckItem item) {
        // Only WRITE_EXTERNAL_STORAGE is tested here.
        if(!new PermissionChecker2().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            item.setStatus(Status.FAIL);
            item.setAction(Action.GOTOPERMISSION);
        }else{
            item.setStatus(Status.PASS);
            item.setAction(Action.NONE);
        }
    }
}
