/*
 * Gson wrapper holding LunarData records under the JSON key data; getData returns null when that
 * key is absent.
 */
package com.alrelio.fengshuicompasslibrary.ui.meridian.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LunarDataList {

    @SerializedName("data")
    private List<LunarData> data;

    public List<LunarData> getData() {
        return data;
    }

    public void setData(List<LunarData> data) {
        this.data = data;
    }
}
