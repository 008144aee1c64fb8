/*
 * Launches activities by explicit class through one lazily created shared instance, optionally
 * carrying an id string, two integer lists or a map of serializable extras. Every launch method
 * builds an explicit intent, starts it from the source activity and then applies the fade-in and
 * fade-out transition, so the animation call always follows startActivity. Methods with a finish
 * flag close the source activity only after the new one has been started.
 */
package app.device;

import android.app.Activity;
import android.content.Intent;

import com.ss.functionalcollection.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ActivityNavigator {
    private static ActivityNavigator instance;
    /**
     * Extra keys for the two integer lists; a receiving activity must read the lists back with
     * these same keys.
     */
    public static String ONE_PARAM_KEY = "oneParam";
    public static String TWO_PARAM_KEY = "twoParam";

    private ActivityNavigator() {
    }

    public static ActivityNavigator getInstance() {
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    public void startActivity(Activity source, Class target) {
        Intent intent = new Intent();
        intent.setClass(source, target);
        source.startActivity(intent);
        source.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void startActivityWithId(Activity source, Class target, String id) {
        Intent intent = new Intent();
        intent.setClass(source, target);
        // The receiving activity reads this value under the extra key "id".
        intent.putExtra("id", id);
        source.startActivity(intent);
        source.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void startActivityWithLists(Activity source, Class target, ArrayList list1, ArrayList list2, boolean finish) {
        Intent intent = new Intent();
        intent.setClass(source, target);
        intent.putIntegerArrayListExtra(ONE_PARAM_KEY, list1);
        intent.putIntegerArrayListExtra(TWO_PARAM_KEY, list2);
        source.startActivity(intent);
        source.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        if (finish) {
            source.finish();
        }
    }

    public void startActivityWithExtras(Activity source, Class target, Map extras, boolean finish) {
        Intent intent = new Intent();
        if (extras != null) {
            // Each map value is cast to Serializable, so a value of another type raises
            // ClassCastException before any activity starts; a null map simply launches without
            // extras.
            for (String key : (Set<String>) extras.keySet()) {
                intent.putExtra(key, (Serializable) extras.get(key));
            }
        }
        intent.setClass(source, target);
        source.startActivity(intent);
        source.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        if (finish) {
            source.finish();
        }
    }

    public void startActivityOptionalFinish(Activity source, Class target, boolean finish) {
        Intent intent = new Intent();
        intent.setClass(source, target);
        source.startActivity(intent);
        source.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        if (finish) {
            source.finish();
        }
    }


}
