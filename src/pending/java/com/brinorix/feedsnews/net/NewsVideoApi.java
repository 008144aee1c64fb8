/*
 * Wraps a NewsVideoApiService and keeps one shared instance. loadVideoChannels forwards the
 * request parameters to it unchanged.
 */
package com.brinorix.feedsnews.net;

import com.brinorix.feedsnews.bean.NewVideoChannelsRespBean;

import io.reactivex.l;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class NewsVideoApi {
    public static NewsVideoApi instance;

    public static NewsVideoApi getInstance(NewsVideoApiService service) {
        // Only the first service passed is kept, and later arguments are ignored.
        if (instance == null) {
            instance = new NewsVideoApi(service);
        }
        return instance;
    }

    public NewsVideoApi(NewsVideoApiService service2) {
        this.service = service2;
    }

    private NewsVideoApiService service;

    /**
     * The parameter map goes to the service as given, with nothing added or checked.
     */
    public l<NewVideoChannelsRespBean> loadVideoChannels(Map<String, String> params) {
        return service.getVideoChannelNew(params);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Actions {
    }
}
