/*
 * Drives the sign-in, VIP purchase and earn screens with the signed-in state written straight into
 * the user store. It checks the toasts, texts and screens that follow when the server does not
 * accept the session. Each test starts signed out, a sign-in is faked by keepSignIn, and
 * AppConfig's VIP and ad flags are checked against the kept expiry.
 */
package com.brinorix.compass.loginandpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinorix.compass.loginandpay.activities.BuyVipActivity;
import com.brinorix.compass.loginandpay.activities.LoginActivity;
import com.brinorix.compass.loginandpay.activities.RewardIntermediateActivity;
import com.brinorix.compass.loginandpay.activities.earncombo.AccountDetailsActivity;
import com.brinorix.compass.loginandpay.activities.earncombo.EarnCentsMainActivity;
import com.brinorix.supercompass.activities.MoreActvity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import config.AppConfig;
import user.UserInfoStore;

/** Sign-in, VIP and the earn page against the local server stand-in, which knows no session. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * One day in milliseconds, to match vipExpiredTime.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void signedOut() {
        // Runs before each test, so no sign-in kept by another test carries over.
        UserInfoStore.getInstance().clearUserInfo(null);
    }

    /** What a sign-in would have kept: the server can't make one, so the test does (vipExpiredTime in ms). */
    private static void keepSignIn(long vipExpired) {
        // A vipExpired of 0 signs in with a VIP that ran out at the epoch, while a future time
        // makes the user a VIP.
        UserInfoStore.getInstance().saveUserInfo(Map.of("uid", "u1", "token", "t1", "platformUserId", "p1", "vipExpiredTime", vipExpired));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 polls of 20 ms, about two seconds, idling the main looper each time. It then
        // fails if the condition still does not hold.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void open(AppDriver app, Class<?> page) {
        // Starts the page from the current activity, then settles so that the page becomes
        // current.
        app.current().startActivity(new Intent(app.current(), page));
        app.settle();
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void loginAsksForTheAgreementThenFindsNoWeChatAndAlipayRefuses() throws Exception {
        AppDriver app = AppDriver.start(MoreActvity.class.getName(), "");
        open(app, RewardIntermediateActivity.class);
        app.step("click:layout_intermediate_reward");
        assertTrue(app.current() instanceof LoginActivity);
        app.step("click:btn_alipay");
        // The agreement box is not ticked yet, so the btn_alipay tap is refused with a toast.
        assertEquals("请先阅读和同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        app.step("click:checkprivacy");
        app.step("click:btn_wx");
        // With the box ticked, btn_wx stops at a toast asking for its app to be installed.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        app.step("click:btn_alipay");
        // The btn_alipay reply arrives later, so the test polls for the failure toast.
        waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoStore.getInstance().isLoggedIn());
    }

    @Test
    public void vipPlansComeFromTheServerAndPayingThroughTheStandInsLeavesTheUserUnpaid() throws Exception {
        keepSignIn(0);
        AppDriver app = AppDriver.start(BuyVipActivity.class.getName(), "");
        RecyclerView plans = (RecyclerView) app.view("recylerview");
        assertEquals(3 + 2, plans.getAdapter().getItemCount());
        app.step("wait:500");
        assertTrue(text(app, "btn_pay"), text(app, "btn_pay").contains("订阅"));
        app.step("click:btn_pay");
        assertEquals("请先勾选《会员服务协议》", ShadowToast.getTextOfLatestToast());
        app.step("click:checkprivacy");
        app.step("click:btn_pay");
        app.step("click:ll_ali");
        // Payment fails, so the page still shows no membership and AppConfig still reports the VIP
        // as expired.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertEquals("您还不是会员", text(app, "tv_info"));
        assertTrue(AppConfig.getInstance().isVipExpired());
    }

    @Test
    public void vipExpiryShowsOnThePageAndGatesTheAds() {
        // An expiry ten days ahead makes the user ad free, with ads off, before any page opens.
        keepSignIn(System.currentTimeMillis() + 10 * DAY);
        assertTrue(AppConfig.getInstance().isAdFree());
        assertFalse(AppConfig.getInstance().isAdEnabled());
        AppDriver app = AppDriver.start(BuyVipActivity.class.getName(), "");
        app.step("wait:500");
        assertTrue(text(app, "tv_info"), text(app, "tv_info").startsWith("会员有效期至："));

        // A day in the past turns ad freedom off, and a freshly started page shows the expired
        // wording.
        keepSignIn(System.currentTimeMillis() - DAY);
        assertFalse(AppConfig.getInstance().isAdFree());
        app = AppDriver.start(BuyVipActivity.class.getName(), "");
        app.step("wait:500");
        assertEquals("会员已过期，续订恢复无广告", text(app, "tv_info"));
    }

    @Test
    public void withoutASessionTheServerEndsTheKeptSignInAndSendsTheVipPageToLogin() {
        keepSignIn(System.currentTimeMillis() + DAY);
        // The extra string gives the activity an int extra entertype of 0.
        AppDriver app = AppDriver.start(LoginActivity.class.getName(), "--ei entertype 0");
        assertTrue(app.current() instanceof LoginActivity);
        // Opening the login page ends the kept sign-in, so the store reports signed out and the
        // VIP as expired.
        assertFalse(UserInfoStore.getInstance().isLoggedIn());
        assertTrue(AppConfig.getInstance().isVipExpired());
        open(app, BuyVipActivity.class);
        // The VIP page turns a signed-out user back to login with a toast.
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInTheRewardGateOpensTheEarnPageAndItsAccountDetails() {
        keepSignIn(0);
        AppDriver app = AppDriver.start(RewardIntermediateActivity.class.getName(), "");
        app.step("click:layout_intermediate_reward");
        assertTrue(app.current() instanceof EarnCentsMainActivity);
        // The earn page opens but its request fails, which leaves a network error toast.
        assertEquals("网络开小差了~请稍后再试或联系管理员", ShadowToast.getTextOfLatestToast());
        app.step("click:btn_accountdetails");
        assertTrue(app.current() instanceof AccountDetailsActivity);
        // The details page reports not signed in, and ib_close then returns to the earn page.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        app.step("click:ib_close");
        assertTrue(app.current() instanceof EarnCentsMainActivity);
    }
}
