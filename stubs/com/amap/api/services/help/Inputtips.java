// Stand-in for the AMap search SDK: input tips are the places.tsv names starting with the keyword, answered on the main looper.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        InputtipsQuery q = query;
        List<Tip> tips = new ArrayList<>();
        int code = AMapException.CODE_AMAP_SUCCESS;
        // Unlike the online input-tips service, this matches only places.tsv names that start with
        // the keyword, and the city applies only when cityLimit is set; a missing or empty keyword
        // gives an empty list with code 1901.
        if (q == null || q.keyword == null || q.keyword.isEmpty()) {
            code = 1901;
        } else {
            for (Places.Place p : Places.all()) {
                if (p.name.startsWith(q.keyword) && (!q.cityLimit || Places.inCity(p, q.city))) tips.add(new Tip(p.name));
            }
        }
        int rCode = code;
        Places.post(() -> {
            if (listener != null) listener.onGetInputtips(tips, rCode);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
