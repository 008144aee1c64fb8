/*
 * Runs the app's runtime-permission flow and builds its styled alert dialogs. A request enters
 * through requestPermissionsWithCount or requestPermissionsFirstTime. These use a LoginManager key
 * so the explanation flow runs only on the first request, and later calls just report the current
 * grant state. showPermissionRationale matches the requested array against the constant sets to
 * pick explanation lines and a toast text. checkAndRequest then shows a bottom-anchored consent
 * dialog only when something is still missing, and stores on the callback a launcher for the real
 * request. For FragmentActivity hosts that launcher shows a top-anchored explanation and runs an
 * RxPermissions request, whose result or error goes to SettingsNavigator.handleResult with a text
 * resource chosen per set.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.DisplayUtils;
import com.alrelio.brinorix.baseutil.PrivacyDialogs;
import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.ResourceHelper;
import com.alrelio.brinorix.baseutil.databinding.ApplyPermissionDialogBinding;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.dialog.ActivityTracker;
import app.dialog.LoginManager;
import app.dialog.PermissionCallback;
import app.dialog.SettingsNavigator;
import app.dialog.StringUtils;
import com.alrelio.brinorix.baseutil.PermissionChecker2;

public class PermissionDialogHelper {
    /**
     * Created lazily in showRationaleDialog before the request is subscribed, so it is non-null by
     * the time onPermissionResult or onPermissionError reads it.
     */
    private SettingsNavigator helper;

    /**
     * Sets are matched elsewhere with Arrays.equals, which compares contents in order. A caller
     * must pass one of these constants, or an array with the same entries in the same order, to
     * get its tailored text. Any other array falls through to the generic branches.
     */
    public static final String[] locationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    public static final String[] locationStoragePermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] locationPhoneStoragePermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] storagePhonePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    public static final String[] phonePermissions = new String[]{"android.permission.READ_PHONE_STATE"};
    public static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] mediaPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
    public static final String[] locationMediaPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
    public static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};
    public static final String[] audioPermissions = new String[]{"android.permission.RECORD_AUDIO"};

    /**
     * Takes two messages. msg1 is the plain explanation for the top dialog shown during the system
     * request, and msg is the headed text for the consent dialog. toastMsg is shown when the user
     * declines.
     */
    public void checkAndRequest(Activity appcompat, SpannableStringBuilder msg1, PermissionCallback callback, SpannableStringBuilder msg, String toastMsg, String[] permission, String keyName) {
        ArrayList<String> ungranted = new ArrayList<>();

        // 检查哪些权限未被授予
        for (String p : permission) {
            // WRITE_EXTERNAL_STORAGE is skipped on API 29+ via grantable. Anything for which
            // PermissionChecker2.hasPermission returns false counts as missing.
            if (grantable(p) && !new PermissionChecker2().hasPermission(p)) {
                ungranted.add(p);
            }
        }

        // When every entry is granted or filtered out, no dialog is shown and onGranted fires
        // directly, without the beforeResult call that notifyPermissionResult makes.
        if (!ungranted.isEmpty()) {
            // 定义可重复调用的 Runnable
            if (appcompat instanceof FragmentActivity) {
                // The lambda captures only the still-missing permissions, so running the launcher
                // asks for just those. The full array is kept to choose the result text later.
                callback.launcher = () -> showListDialog(appcompat, msg1, ungranted, permission, callback);
            } else {
                // showRationaleDialog needs a FragmentActivity for RxPermissions, so other
                // activities fall back to the callback's own launchDefault.
                callback.launcher = callback::launchDefault;
            }

            // 显示权限请求对话框
            showApplyDialog(appcompat, msg, toastMsg, callback);
        }else{
            // Example: locationStoragePermissions on API 33 with both location entries granted.
            // Storage is filtered out, the list stays empty, and this branch runs.
            callback.onGranted();
        }
    }

    private void showListDialog(Activity appcompat, SpannableStringBuilder msg1, ArrayList<String> ungranted, String[] permission, PermissionCallback callback) {
        // The cast holds because this launcher is only installed after the instanceof
        // FragmentActivity check in checkAndRequest.
        showRationaleDialog((FragmentActivity) appcompat, msg1, ungranted.toArray(new String[0]), permission, callback);
    }

    /**
     * Gates the rationale on a per-key counter. With an empty key every call reports the current
     * state and no dialog appears.
     */
    public void requestPermissionsWithCount(Activity activity, PermissionCallback callback, String[] permissions, String keyName) {
        if (activity == null) {
            return;
        }
        if (StringUtils.isEmpty(keyName)) {
            notifyPermissionResult(callback, activity, permissions);
        } else {
            // Example: first call reads 0, stores 1 and shows the rationale. Every later call
            // reads 1 and only reports grant state, since nothing here writes past 1.
            int count = LoginManager.getInstance().getInt(keyName, 0);
            if (count == 0) {
                LoginManager.getInstance().putInt(keyName, count + 1);
                showPermissionRationale(activity, callback, permissions, keyName, "", "");
            } else {
                notifyPermissionResult(callback, activity, permissions);
            }
        }
    }

    /**
     * Same gate as requestPermissionsWithCount but stored as a boolean. It also passes extra
     * through to showPermissionRationale, which does not read it.
     */
    public void requestPermissionsFirstTime(Activity activity, PermissionCallback callback, String[] permissions, String keyName, String extra) {
        if (StringUtils.isEmpty(keyName)) {
            notifyPermissionResult(callback, activity, permissions);
        } else {
            boolean firstRequested = LoginManager.getInstance().getBoolean(keyName, false);
            if (!firstRequested) {
                // The flag is written before the dialog is shown, so a later call skips the
                // rationale even if this one is dismissed or fails.
                LoginManager.getInstance().putBoolean(keyName, true);
                showPermissionRationale(activity, callback, permissions, keyName, extra, "");
            } else {
                notifyPermissionResult(callback, activity, permissions);
            }
        }
    }

    /**
     * Reports through beforeResult and then exactly one of onGranted or onDenied. A null callback
     * reports nothing. Returns true on every path, and callers here ignore it.
     */
    private boolean notifyPermissionResult(PermissionCallback callback, Activity activity, String[] permissions) {
        if (callback != null) {
            callback.beforeResult();
            // An empty array counts as all granted, as does an array holding only
            // WRITE_EXTERNAL_STORAGE on API 29+.
            boolean allGranted = hasPermissions(activity, permissions);
            if (allGranted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
        return true;
    }

    /**
     * Builds the explanation from title/reason pairs for the matched set. An unmatched array
     * leaves the list empty and the toast text empty. checkAndRequest still runs, with only the
     * header in the consent text.
     */
    public void showPermissionRationale(Activity activity, PermissionCallback callback, String[] permissions, String keyName, String extra, String extra2) {
        ArrayList<String> askingRaw = new ArrayList<>();

        // Becomes the toastMsg argument of checkAndRequest, shown when the user declines or
        // cancels the consent dialog.
        String msg1 = ""; // 用于接收操作结果描述

        // storagePhonePermissions and audioPermissions have their own text here, but
        // onPermissionResult has no branch for them and they get the generic help text.
        if (Arrays.equals(permissions, phonePermissions)) {
            // 设备识别信息
            askingRaw.add("设备标识信息\n");
            askingRaw.add("为了提供街景地图功能\n");
            msg1 = "无'设备标识信息'权限，需有方能用";
        } else if (Arrays.equals(permissions, storagePermissions) || Arrays.equals(permissions, mediaPermissions)) {
            // 存储
            askingRaw.add("存储\n");
            askingRaw.add("为你提供离线地图功能\n");
            msg1 = "无'存储'权限，需有方能用";
        } else if (Arrays.equals(permissions, cameraPermissions)) {
            // 相机
            askingRaw.add("相机\n");
            askingRaw.add("为你使用手机相机拍摄实景\n");
            msg1 = "无'相机'权限，需有方能用";
        } else if (Arrays.equals(permissions, audioPermissions)) {
            // 麦克风
            askingRaw.add("麦克风\n");
            askingRaw.add("为你使用手机麦克风测试分贝\n");
            msg1 = "无'麦克风'权限，需有方能用";
        } else if (Arrays.equals(permissions, storagePhonePermissions)) {
            // 存储 + 设备标识
            askingRaw.add("存储\n");
            askingRaw.add("为你提供离线地图功能\n");
            askingRaw.add("设备标识信息\n");
            askingRaw.add("为了提供街景地图功能\n");
            msg1 = "无'存储'和'设备标识信息'权限，需有方能用";
        } else if (Arrays.equals(permissions, locationPermissions)) {
            // 仅位置
            askingRaw.add("位置\n");
            askingRaw.add("为你读取和在本页显示此地的经纬度或位置\n");
            msg1 = "不显示'经纬度或位置'，需授权方能显示";
        } else if (Arrays.equals(permissions, locationPhoneStoragePermissions)) {
            // 位置 + 设备标识 + 存储
            if (!new PermissionChecker2().hasPermission(locationPhoneStoragePermissions[0])) {
                // 位置
                askingRaw.add("位置\n");
                askingRaw.add("为你在地图中定位当前位置\n");
            }
            // 设备标识
            askingRaw.add("设备标识信息\n");
            // The location pair above is added only while coarse location (index 0) is not held.
            // Fine location is not checked, so with coarse granted the text lists only device
            // identity and storage.
            askingRaw.add("为了提供街景地图功能\n");
            // 存储
            askingRaw.add("存储\n");
            askingRaw.add("为你提供离线地图功能\n");
            msg1 = "不显示'地图'，需授权方能显示";
        } else if (Arrays.equals(permissions, locationStoragePermissions)) {
            // 位置 + 存储
            if (!new PermissionChecker2().hasPermission(locationStoragePermissions[0])) {
                // 位置
                askingRaw.add("位置\n");
                askingRaw.add("为你在日志中定位当前位置\n");
            }
            // 存储
            askingRaw.add("存储\n");
            askingRaw.add("为你提供日志存储功能\n");
            msg1 = "不显示'GPS日志'，需授权方能显示";
        } else if (Arrays.equals(permissions, locationMediaPermissions)) {
            // 位置 + 存储
            if (!new PermissionChecker2().hasPermission(locationMediaPermissions[0])) {
                // 位置
                askingRaw.add("位置\n");
                askingRaw.add("为你在日志中定位当前位置\n");
            }
            // 存储
            askingRaw.add("存储\n");
            askingRaw.add("为你提供日志存储功能\n");
            msg1 = "不显示'GPS日志'，需授权方能显示";
        }

        // 将 ArrayList 转换为 String[]
        int itemArrayCount = askingRaw.size();
        // askingRaw always holds whole title/reason pairs, so its size is even and the loops
        // reading i + 1 stay in bounds.
        String[] msgList = new String[itemArrayCount];
        askingRaw.toArray(msgList);

        // 构建申请说明 SpannableStringBuilder
        SpannableStringBuilder msg = buildMessage(activity, msgList);

        // 构建说明文本 SpannableStringBuilder
        SpannableStringBuilder msg3 = new SpannableStringBuilder();
        // msg3 repeats the same pairs without the apply_prv_info header. It becomes the text of
        // the top explanation dialog during the system request.
        for (int i = 0; i < itemArrayCount; i += 2) {
            appendTitledLine(msgList[i], msg3, msgList[i + 1]);
        }
        // 删除最后一个换行符
        if (msg3.length() > 0 && msg3.charAt(msg3.length() - 1) == '\n') {
            // Only the final newline is removed, so the top dialog has no blank last line. Inner
            // newlines still separate titles from reasons.
            msg3.delete(msg3.length() - 1, msg3.length());
        }

        // 调用权限申请
        checkAndRequest(activity, msg3, callback, msg, msg1, permissions, keyName);
    }

    /**
     * rationales holds only the still-missing permissions and is what gets requested. permissions
     * is the full original set, used only to route the result text.
     */
    private void showRationaleDialog(FragmentActivity activity, SpannableStringBuilder title, String[] rationales, String[] permissions, PermissionCallback callback) {
        if (helper == null) {
            helper = new SettingsNavigator();
        }
        // Built from the FragmentActivity before the dialog is created. Each launcher run makes a
        // fresh instance.
        RxPermissions rxPermissions = new RxPermissions(activity);
        try {
            // 构建 AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.WhiteBackgroundDialog);

            // 创建 TextView 作为 Message
            TextView messageView = new TextView(activity);
            // toString drops the size and color spans from appendTitledLine, so this dialog shows
            // msg3 as unstyled 12sp text.
            messageView.setText(title.toString());
            messageView.setGravity(Gravity.CENTER_VERTICAL);
            messageView.setPadding(
                    DisplayUtils.getInstance().dpToPx(activity, 16.0F),
                    DisplayUtils.getInstance().dpToPx(activity, 16.0F),
                    DisplayUtils.getInstance().dpToPx(activity, 16.0F),
                    DisplayUtils.getInstance().dpToPx(activity, 16.0F)
            ); // 添加适当的边距
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12); // 设置字号，根据需要调整

            // 将 TextView 设置到对话框中
            builder.setView(messageView);

            // 创建对话框
            AlertDialog dialog = builder.create();

            // 在show()调用之前，获取对话框的窗口并设置其属性
            Window window = dialog.getWindow();
            // If the dialog has no window, it still shows with default placement and without
            // setCanceledOnTouchOutside.
            if (window != null) {
                // 设置对话框置顶
                window.setGravity(Gravity.TOP);

                // 调整对话框的宽度和高度
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 最大宽度
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度根据内容调整
                window.setAttributes(layoutParams);

                // 设置可点击外部取消
                dialog.setCanceledOnTouchOutside(true);
            }

            // 显示对话框
            dialog.show();

            // 然后订阅权限请求
            rxPermissions.requestEachCombined(rationales)
                    .subscribe(
                            aBoolean -> onPermissionResult(dialog, permissions, activity, callback, aBoolean),
                            throwable -> onPermissionError(dialog, permissions, activity, callback, throwable)
                    );
        } catch (Exception e) {
        }
    }

    public AlertDialog createDialog(Context context, String title, String msg, String negative, DialogInterface.OnClickListener negativeClicker, String positive, DialogInterface.OnClickListener positiveClicker) {
        // Uses the banner_middle_flag color, no cancel listener and a cancelable dialog.
        return createDialogWithColor(context, title, msg, negative, negativeClicker, positive, positiveClicker, R.color.banner_middle_flag);
    }

    public AlertDialog createDialogWithColor(Context context, String title, String msg, String negative, DialogInterface.OnClickListener negativeClicker, String positive, DialogInterface.OnClickListener positiveClicker, int resColor) {
        return createDialogWithCancel(context, title, msg, negative, negativeClicker, positive, positiveClicker, null, resColor);
    }

    public AlertDialog createDialogWithCancel(Context context, String title, String msg, String negative, DialogInterface.OnClickListener negativeClicker, String positive, DialogInterface.OnClickListener positiveClicker, DialogInterface.OnCancelListener cancelClicker, int resColor) {
        // Passes cancelable as true, so back press cancels and a supplied cancelClicker fires.
        return buildAlertDialog(context, title, msg, negative, negativeClicker, positive, positiveClicker, cancelClicker, resColor, true);
    }

    /**
     * An empty or null label omits that button. The dialog is returned even when it was not shown,
     * so callers may receive one that never appeared.
     */
    public AlertDialog buildAlertDialog(Context context, String title, String msg, String negative, DialogInterface.OnClickListener negativeClicker, String positive, DialogInterface.OnClickListener positiveClicker, DialogInterface.OnCancelListener cancelClicker, int resColor, boolean cancelable) {
        // 加载布局
        View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null, false);

        // 设置背景颜色
        dialogView.setBackgroundColor(ResourceHelper.getInstance().getColor(resColor));

        // 设置标题和内容
        ((TextView) dialogView.findViewById(R.id.title)).setText(title);
        ((TextView) dialogView.findViewById(R.id.content)).setText(msg);

        // 构建 AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(dialogView);

        // 设置按钮
        if (!StringUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, negativeClicker);
        }
        if (!StringUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, positiveClicker);
        }
        if (cancelClicker != null) {
            builder.setOnCancelListener(cancelClicker);
        }

        // 设置对话框是否可取消
        builder.setCancelable(cancelable);

        // Creating the dialog only builds it. Display depends on the gate below and on
        // PrivacyDialogs.showDialogSafely.
        AlertDialog dialog = builder.create();

        // 使用 PrivacyDialogs 中的 showDialogSafely 方法显示对话框
        try {
            boolean gate;
            // Activities are shown only when ActivityTracker reports them alive. Other contexts,
            // such as the application context, skip the check.
            if (context instanceof Activity) {
                gate = ActivityTracker.getInstance().isAlive((Activity) context);
            } else {
                gate = true;
            }
            if (gate)
                new PrivacyDialogs().showDialogSafely(dialog, null);
        } catch (Exception e) {
            // A failure while showing is reported as a cancel with a null dialog, so cancel
            // listeners must accept null.
            if (cancelClicker != null) {
                cancelClicker.onCancel(null);
            }
        }

        return dialog;
    }

    /**
     * Unlike buildAlertDialog, the buttons are plain TextViews in the bound layout, not
     * AlertDialog buttons, so both labels are set even when empty. Both clickers and cancelClicker
     * must be non-null, since they are called without checks.
     */
    public AlertDialog createApplyPermissionDialog(Context context, String title, SpannableStringBuilder msg, String negative, DialogInterface.OnClickListener negativeClicker, String positive, DialogInterface.OnClickListener positiveClicker, DialogInterface.OnCancelListener cancelClicker, boolean cancelable) {
        // 使用 DataBinding 加载布局
        try {
            // Any exception from inflating through creation lands in the outer catch, which
            // reports a cancel and returns null.
            ApplyPermissionDialogBinding dialogBinding = ApplyPermissionDialogBinding.inflate(LayoutInflater.from(context), null, false);

            // 设置标题和内容
            dialogBinding.title.setText(title);
            dialogBinding.content.setText(msg);

            // 构建 AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LigntAppDialogTheme)
                    .setView(dialogBinding.getRoot())
                    .setOnCancelListener(cancelClicker);

            // 设置按钮
            TextView negativeBt = dialogBinding.btnCancel;
            // These views close the dialog themselves in their listeners, because AlertDialog only
            // auto-dismisses on its own button clicks.
            TextView positiveBt = dialogBinding.btnConfirm;
            negativeBt.setText(negative);
            positiveBt.setText(positive);
            // With cancelable false, back press and outside touch do not cancel, so the cancel
            // listener fires only on an explicit cancel() or the catch paths below.
            builder.setCancelable(cancelable);

            AlertDialog mDialog = builder.create();

            negativeBt.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View v) {
                    mDialog.dismiss();
                    // The clicker gets a null dialog and which set to 0, since the click came from
                    // a custom view. The clickers in showApplyDialog ignore both.
                    negativeClicker.onClick(null, 0);
                }
            });

            positiveBt.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View v) {
                    mDialog.dismiss();
                    positiveClicker.onClick(null, 0);
                }
            });

            // 使用 PrivacyDialogs 中的 showDialogOnMainThread 方法显示对话框
            Runnable lastCallback = () -> adjustDialogBottom(mDialog);
            // lastCallback is handed to showDialogOnMainThread and moves the window to the bottom
            // at full width.
            try {
                boolean gate;
                // Here the gate is isFinishing alone, not the ActivityTracker check used by
                // buildAlertDialog. A finishing activity gets a created but unshown dialog.
                if (context instanceof Activity) {
                    gate = !((Activity) context).isFinishing();
                } else {
                    gate = true;
                }
                if (gate)
                    new PrivacyDialogs().showDialogOnMainThread(mDialog, lastCallback);
            } catch (Exception e) {
                // A failure to show is reported as a cancel, which in showApplyDialog toasts and
                // calls onSkipped.
                cancelClicker.onCancel(null);
            }

            // Returned whether or not it was shown. null comes back only from the outer catch.
            return mDialog;
        } catch (Exception e) {
            cancelClicker.onCancel(null);
            return null;
        }
    }

    private static void adjustDialogBottom(AlertDialog mDialog) {
        Window window = mDialog.getWindow();
        // Throws NullPointerException if the dialog has no window, so call only after the dialog
        // is created.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Combines with MATCH_PARENT width to span the screen bottom. This is the opposite of the
        // top placement used by showRationaleDialog.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(lp);
    }

    /**
     * The negative "不同意" button goes to onSettingsClick (toast, then onDenied). The positive "确认"
     * button goes to onCancelClick (onConfirmed). Since cancelable is false, back press and
     * outside touch cannot cancel, so onDismissTip (toast, then onSkipped) runs only on an explicit cancel().
     */
    public void showApplyDialog(Activity activity, SpannableStringBuilder msg, String toastMsg, PermissionCallback callback) {
        // Non-cancelable. The toast text is shared by the decline and cancel paths, and the
        // positive path only calls onConfirmed.
        createApplyPermissionDialog(activity, "温馨提示", msg, "不同意", (dialog, which) -> onSettingsClick(toastMsg, callback, dialog, which), "确认", (dialog, which) -> onCancelClick(callback, dialog, which), dialog -> onDismissTip(toastMsg, callback, dialog), false);
    }

    /**
     * Shows the toast before onDenied, so the text appears even if onDenied opens another screen.
     */
    private static void onSettingsClick(String toastMsg, PermissionCallback callback, DialogInterface dialog, int which) {
        new ToastHelper().postToastDuration(toastMsg, Toast.LENGTH_SHORT);
        callback.onDenied();
    }

    private static void onCancelClick(PermissionCallback callback, DialogInterface dialog, int which) {
        callback.onConfirmed();
    }

    /**
     * Reached only through the cancel listener, including the failure paths in
     * createApplyPermissionDialog.
     */
    private static void onDismissTip(String toastMsg, PermissionCallback callback, DialogInterface dialog) {
        new ToastHelper().postToastDuration(toastMsg, Toast.LENGTH_SHORT);
        callback.onSkipped();
    }

    public void showGridLineSettingDialog(Context context) {
        // Uses the default color and is cancelable. Dismissing without a button leaves the
        // split-line setting unchanged.
        createDialog(context, "设置分格线", "需要分格地理信息栏吗？", "关闭", (dialog, which) -> onGridOffClick(dialog, which), "开启", (dialog, which) -> onGridOnClick(dialog, which));
    }

    /**
     * Persists the choice through CompassSettings. Both handlers ignore the dialog and which
     * arguments.
     */
    private static void onGridOffClick(DialogInterface dialog, int which) {
        CompassSettings.getInstance().setDisplaySplitLines(false);
    }

    private static void onGridOnClick(DialogInterface dialog, int which) {
        CompassSettings.getInstance().setDisplaySplitLines(true);
    }

    /**
     * aBoolean comes from requestEachCombined, which emits one combined Permission. Its granted
     * field is true only when every requested permission was granted.
     */
    private void onPermissionResult(AlertDialog dialog, String[] permissions, FragmentActivity activity, PermissionCallback callback, Permission aBoolean) {
        dialog.dismiss();
        // Text resource by set: the two location sets use text1, location-with-storage and
        // location-with-media use text6, storage and media use text3, phone uses text4, camera
        // uses text5, and anything else uses text2.
        if (Arrays.equals(permissions, locationPermissions)) {
            helper.handleResult(activity, aBoolean.granted, R.string.string_help_text1, callback);
        } else if(Arrays.equals(permissions, locationPhoneStoragePermissions)){
            helper.handleResult(activity, aBoolean.granted, R.string.string_help_text1, callback);
        } else if(Arrays.equals(permissions, locationStoragePermissions)){
            helper.handleResult(activity, aBoolean.granted, R.string.string_help_text6, callback);
        } else if(Arrays.equals(permissions, locationMediaPermissions)){
            helper.handleResult(activity, aBoolean.granted, R.string.string_help_text6, callback);
        } else if (Arrays.equals(permissions, storagePermissions)) {
            helper.handleResult(activity, aBoolean.granted, R.string.string_help_text3, callback);
        } else if (Arrays.equals(permissions, mediaPermissions)) {
            helper.handleResult(activity, aBoolean.granted, R.string.string_help_text3, callback);
        } else if (Arrays.equals(permissions, phonePermissions)) {
            helper.handleResult(activity, aBoolean.granted, R.string.string_help_text4, callback);
        }else if (Arrays.equals(permissions, cameraPermissions)) {
            helper.handleResult(activity, aBoolean.granted, R.string.string_help_text5, callback);
        } else {
            // Example: audioPermissions and storagePhonePermissions match no branch above and
            // arrive here with string_help_text2.
            helper.handleResult(activity, aBoolean.granted, R.string.string_help_text2, callback);
        }
    }

    /**
     * The throwable is not inspected. Each branch rechecks the full constant set with
     * PermissionChecker, not only the subset that was requested, and picks the same text resource
     * as onPermissionResult. The fallback branch checks the array that was passed.
     */
    private void onPermissionError(AlertDialog dialog, String[] permissions, FragmentActivity activity, PermissionCallback callback, Throwable throwable) {
        dialog.dismiss();
        boolean checkHasPermission;

        // locationPermissions, locationMediaPermissions, phonePermissions, mediaPermissions and
        // cameraPermissions contain no WRITE_EXTERNAL_STORAGE, so skipping grantable in their
        // loops changes nothing.
        if (Arrays.equals(permissions, locationPermissions)) {
            // 检查所有权限
            checkHasPermission = true;
            for (String permission : locationPermissions) {
                if (PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    checkHasPermission = false;
                    break;
                }
            }
            helper.handleResult(activity, checkHasPermission, R.string.string_help_text1, callback);
        } else if(Arrays.equals(permissions, locationPhoneStoragePermissions)){
            // 检查所有权限
            checkHasPermission = true;
            for (String permission : locationPhoneStoragePermissions) {
                // WRITE_EXTERNAL_STORAGE is passed over on API 29+, so there only the location and
                // phone entries decide the outcome.
                if (grantable(permission) && PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    checkHasPermission = false;
                    break;
                }
            }
            helper.handleResult(activity, checkHasPermission, R.string.string_help_text1, callback);
        } else if(Arrays.equals(permissions, locationStoragePermissions)){
            // 检查所有权限
            checkHasPermission = true;
            for (String permission : locationStoragePermissions) {
                if (grantable(permission) && PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    checkHasPermission = false;
                    break;
                }
            }
            helper.handleResult(activity, checkHasPermission, R.string.string_help_text6, callback);
        } else if(Arrays.equals(permissions, locationMediaPermissions)){
            // 检查所有权限
            checkHasPermission = true;
            for (String permission : locationMediaPermissions) {
                if (PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    checkHasPermission = false;
                    break;
                }
            }
            helper.handleResult(activity, checkHasPermission, R.string.string_help_text6, callback);
        } else if (Arrays.equals(permissions, phonePermissions)) {
            // 检查所有权限
            checkHasPermission = true;
            for (String permission : phonePermissions) {
                if (PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    checkHasPermission = false;
                    break;
                }
            }
            helper.handleResult(activity, checkHasPermission, R.string.string_help_text4, callback);
        } else if (Arrays.equals(permissions, storagePermissions)) {
            // 检查所有权限
            checkHasPermission = true;
            for (String permission : storagePermissions) {
                if (grantable(permission) && PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    checkHasPermission = false;
                    break;
                }
            }
            helper.handleResult(activity, checkHasPermission, R.string.string_help_text3, callback);
        } else if (Arrays.equals(permissions, mediaPermissions)) {
            // 检查所有权限
            checkHasPermission = true;
            for (String permission : mediaPermissions) {
                if (PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    checkHasPermission = false;
                    break;
                }
            }
            helper.handleResult(activity, checkHasPermission, R.string.string_help_text3, callback);
        } else if (Arrays.equals(permissions, cameraPermissions)) {
            // 检查所有权限
            checkHasPermission = true;
            for (String permission : cameraPermissions) {
                if (PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    checkHasPermission = false;
                    break;
                }
            }
            helper.handleResult(activity, checkHasPermission, R.string.string_help_text5, callback);
        } else {
            // 检查所有权限
            checkHasPermission = true;
            // The loop breaks at the first missing permission, and an empty array leaves the
            // result true.
            for (String permission : permissions) {
                if (grantable(permission) && PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    checkHasPermission = false;
                    break;
                }
            }
            helper.handleResult(activity, checkHasPermission, R.string.string_help_text2, callback);
        }
    }

    // The manifest declares WRITE_EXTERNAL_STORAGE up to API 28: later platforms never grant it, so it is not asked for.
    private static boolean grantable(String permission) {
        // Example: on API 28 every permission passes. On API 33 only WRITE_EXTERNAL_STORAGE
        // returns false, and every other string returns true.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
    }

    // 辅助方法：检查权限授予状态
    private boolean hasPermissions(Activity context, String[] permissions) {
        // Uses androidx PermissionChecker, which also reflects app-op denials, not just the
        // manifest grant.
        for (String permission : permissions) {
            if (grantable(permission) && PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Reached for an empty array too, so an empty set counts as fully granted.
        return true;
    }

    // 辅助方法：构建消息内容
    private SpannableStringBuilder buildMessage(Activity activity, String... items) {
        // Starts with the apply_prv_info header text. Each pair then adds a styled title line and
        // a reason line, since every item ends in a newline.
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder(activity.getString(R.string.apply_prv_info));
        // 假设 items.length 为偶数，处理标题和内容
        for (int i = 0; i < items.length; i += 2) {
            String title = items[i];
            // An odd item count would throw ArrayIndexOutOfBoundsException here.
            // showPermissionRationale always passes pairs.
            String content = items[i + 1];
            appendTitledLine(title, messageBuilder, content);
        }
        return messageBuilder;
    }

    // 辅助方法：追加带标题和内容的行
    public void appendTitledLine(String title, SpannableStringBuilder builder, String content) {
        // 设置标题样式
        SpannableString titleSpannable = new SpannableString(title);
        // The title is scaled to 1.1x. The span stays attached after append, so each title keeps
        // its own size in the shared builder.
        titleSpannable.setSpan(new RelativeSizeSpan(1.1f), 0, titleSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(titleSpannable);

        // 设置内容样式
        SpannableString contentSpannable = new SpannableString(content);
        // A fixed color plus 0.9x size keeps the reason line visually below its title.
        int color = Color.parseColor("#999999");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        RelativeSizeSpan smallerSizeSpan = new RelativeSizeSpan(0.9f);
        contentSpannable.setSpan(foregroundColorSpan, 0, contentSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentSpannable.setSpan(smallerSizeSpan, 0, contentSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Appends without adding a separator, so any line break must come from the title and
        // content strings themselves.
        builder.append(contentSpannable);
    }
}
