package com.alrelio.brinorix.baseutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J03 agreement pages, and the consent dialog of J02 (agree runs the accept path, disagree the cancel path). */
@RunWith(RobolectricTestRunner.class)
public class AgreementAndConsentTest {
    private AppDriver openAgreement() {
        return AppDriver.start(UserAgreementActivity.class.getName(),
                "--es url file:///android_asset/useragreement.html --ei pagetype 3");
    }

    @Test
    public void agreementPageShowsItsTitleAndLoadsItsPage() {
        AppDriver app = openAgreement();
        assertEquals("用户协议", ((Toolbar) app.view("my_toolbar_main")).getTitle());
        assertEquals("file:///android_asset/useragreement.html", shadowOf((WebView) app.view("wv_help")).getLastLoadedUrl());
        app.step("click:my_toolbar_main");
    }

    @Test
    public void consentAgreeRunsAcceptAndDisagreeRunsCancel() {
        AppDriver app = openAgreement();
        List<String> ran = new ArrayList<>();
        CompassSettings.getInstance().putInt("currentversion", 939);
        new PrivacyDialogs().showPrivacyDialogDefault(app.current(), () -> ran.add("accept"), () -> ran.add("cancel"));
        app.settle();
        assertTrue(app.tree().contains("同意并进入"));
        app.step("click:posBtn");
        assertEquals(List.of("accept"), ran);

        new PrivacyDialogs().showPrivacyDialogDefault(app.current(), () -> ran.add("accept"), () -> ran.add("cancel"));
        app.settle();
        app.step("click:negBtn");
        assertEquals(List.of("accept", "cancel"), ran);
        assertEquals(938, CompassSettings.getInstance().getIntPref("currentversion", 0));
    }
}
