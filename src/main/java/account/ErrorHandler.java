package account;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brinorix.compass.loginandpay.activities.LoginActivity;

import app.ui.ToastHelper;
import user.UserInfoStore;

/** What a page does when the server refuses a request: "not signed in" leads to the login page. */
public class ErrorHandler {
    private static ErrorHandler instance;

    public static ErrorHandler getInstance() {
        if (instance == null) {
            instance = new ErrorHandler();
        }
        return instance;
    }

    /** entertype: the login page's route once signed in; then runs after (the caller closes itself). */
    public void handleFail(Activity activity, int code, int entertype, Runnable after) {
        if (code == UserInfoStore.NOT_SIGNED_IN) {
            new ToastHelper().postToastDuration("请先登录", Toast.LENGTH_SHORT);
            activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("entertype", entertype));
        } else {
            new ToastHelper().postToastDuration("服务暂不可用，请稍后再试", Toast.LENGTH_SHORT);
        }
        if (after != null) {
            after.run();
        }
    }
}
