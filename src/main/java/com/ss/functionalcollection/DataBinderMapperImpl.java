/*
 * Data binding mapper for this module that maps no layouts of its own. Its layout lookup table and
 * tag-required set are both empty, so getLayoutId yields 0 and getDataBinder returns null. Binding
 * ids resolve to names through a small fixed table. collectDependencies lists the other mappers
 * the framework consults for layouts defined elsewhere.
 */
package com.ss.functionalcollection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout ids whose root view must carry a tag; it is empty, so get returns the default 0 for
     * every id and the tag checks below never throw.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    private abstract static class InnerLayoutIdLookup {
        /**
         * Tag-to-layout-id map; empty here.
         */
        static final HashMap sKeys = new HashMap<String, Integer>(0);
    }

    @Override
    public List collectDependencies() {
        // The capacity matches the two dependency mappers added below.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.alrelio.brinorix.baseutil.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // An unknown id yields null from the SparseArray.
        String s = (String) BrIdMap.brIdNames.get(id);
        return s;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from the map both give 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns early, before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    private abstract static class BrIdMap {
        /**
         * Fixed id-to-name table; e.g. convertBrIdToString(2) returns "theme".
         */
        static final SparseArray brIdNames = new SparseArray<String>(3);

        static {
            brIdNames.put(1, "RecyclerViewBean");
            brIdNames.put(0, "_all");
            brIdNames.put(2, "theme");
        }
    }
}
