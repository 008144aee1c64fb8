/*
 * Resolves resource ids written in code, as literal numbers and through several R classes, back to
 * their names. Each must name the expected entry in the app's package.
 */
package com.brinorix.supercompass;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids that code holds (literal numbers, committed R classes, generated library R) name the right resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    private void assertName(String name, int id) {
        // getResourceName returns package:type/entry, so the check fails if the id now points at
        // another resource.
        assertEquals(name, res.getResourceName(id));
    }

    @Test
    public void idsInCodeNameTheirResources() {
        String p = "com.brinorix.supercompass:";
        // A literal id keeps naming the same entry only while resource numbering is unchanged, and
        // these lines check that it does.
        assertName(p + "anim/fade_in", 2130772031);
        assertName(p + "anim/fade_out", 2130772035);
        assertName(p + "color/banner_middle_button_text_background_new", 2131099707);
        assertName(p + "color/centerbardesignclr", 2131099738);
        assertName(p + "color/compassdesignclr", 2131099809);
        assertName(p + "color/themegreenbarbng", 2131100680);
        assertName(p + "color/themewhitebng", 2131100684);
        assertName(p + "color/znzblackbng", 2131100777);
        // the committed R classes and the generated library ones
        assertName(p + "string/app_name", com.alrelio.brinorix.baseutil.R.string.app_name);
        assertName(p + "mipmap/ic_launcher", com.alrelio.brinorix.baseutil.R.mipmap.ic_launcher);
        // An id from another package's R class is expected under the app's package name.
        assertName(p + "anim/fade_in", com.ss.functionalcollection.R.anim.fade_in);
        assertName(p + "xml/file_paths", R.xml.file_paths);
        assertName(p + "attr/cardCornerRadius", androidx.cardview.R.attr.cardCornerRadius);
        assertName(p + "attr/colorPrimary", androidx.appcompat.R.attr.colorPrimary);
        assertName(p + "style/Widget.MaterialComponents.Button", com.google.android.material.R.style.Widget_MaterialComponents_Button);
    }
}
