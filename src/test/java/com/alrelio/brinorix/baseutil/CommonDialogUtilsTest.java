package com.alrelio.brinorix.baseutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rating prompt: "later" with "don't ask again" ticked stops further prompts. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogUtilsTest {
    @Test
    public void laterWithDontAskAgainIsRemembered() {
        CPBaseActivity activity = Robolectric.buildActivity(CPBaseActivity.class).setup().get();
        boolean[] cancelled = {false};
        new CommonDialogUtils().showRatingDialog(activity, true, null, () -> cancelled[0] = true);
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.mcb_checkbox)).setChecked(true);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
        assertTrue(PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").getBoolean2("isShared", false));
    }
}
