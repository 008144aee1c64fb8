package com.brinorix.supercompass.fragment;

import static org.junit.Assert.assertEquals;

import com.alrelio.brinorix.baseutil.UserAgreementActivity;
import com.brinorix.compass.loginandpay.activities.LoginActivity;
import com.brinorix.compass.loginandpay.activities.RewardIntermediateActivity;
import com.brinorix.supercompass.activities.CheckStatusActivity;
import com.brinorix.supercompass.activities.CustomRecommendActivity;
import com.brinorix.supercompass.activities.HelpActivity;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.activities.MoreActvity;
import com.brinorix.supercompass.activities.RecommendedAppsActivity;
import com.brinorix.supercompass.activities.account.UnregisterActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29: each row of the mine tab opens its screen (signed out: the account header and VIP lead to login). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Test
    public void eachRowOpensItsScreen() {
        AppDriver app = AppDriver.start("", "");
        app.step("click:posBtn");
        app.step("wait:3000");
        app.step("click:btn_confirm");
        app.step("grant");
        app.step("click:action_nav_mine");
        Object[][] rows = {
                {"account_info", LoginActivity.class}, {"ib_buyVip", LoginActivity.class},
                {"ib_earn", RewardIntermediateActivity.class}, {"setting", MoreActvity.class},
                {"ll_check_sensor", CheckStatusActivity.class}, {"rl_help", HelpActivity.class},
                {"rl_info", RecommendedAppsActivity.class}, {"rl_custom_recommend", CustomRecommendActivity.class},
                {"rl_privacy_policy", UserAgreementActivity.class}, {"rl_account", UnregisterActivity.class}};
        for (Object[] row : rows) {
            app.step("click:" + row[0]);
            assertEquals(row[0].toString(), row[1], app.current().getClass());
            while (!(app.current() instanceof HomeActivity)) {
                app.current().finish();
                app.settle();
            }
        }
        app.step("back");
        app.step("back");
    }
}
