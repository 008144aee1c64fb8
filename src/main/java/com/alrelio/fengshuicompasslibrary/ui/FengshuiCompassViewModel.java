package com.alrelio.fengshuicompasslibrary.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alrelio.fengshuicompasslibrary.R;

/** @noinspection all*/
public final class FengshuiCompassViewModel extends ViewModel{
    /**
     * Each holder starts non-null: an empty subtitle, a four-space indent, a default compass
     * drawable and the "no map" icon (the map overlay starts hidden).
     */
    private final MutableLiveData subtitle = new MutableLiveData("");
    private final MutableLiveData indent = new MutableLiveData("    ");
    private final MutableLiveData compassImage = new MutableLiveData(R.drawable.fscompass_00006);
    private final MutableLiveData mapIcon = new MutableLiveData(com.alrelio.brinorix.baseutil.R.drawable.rp_bitmap_24_no_map);

    public final MutableLiveData getSubtitle() {
        return subtitle;
    }

    public final MutableLiveData getIndent() {
        return indent;
    }


    public final MutableLiveData getCompassImage() {
        return compassImage;
    }

    public final MutableLiveData getMapIcon() {
        return mapIcon;
    }
}
