/*
 * Wraps a NewsApiService and returns its reactive results unchanged. getInstance keeps one shared
 * object built from the first service passed. loadNewsArticle picks the endpoint from the article
 * id's prefix.
 */
package com.brinorix.feedsnews.net;

import com.brinorix.feedsnews.bean.NewsArticleBean;
import com.brinorix.feedsnews.bean.NewsDetail;

import io.reactivex.l;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class NewsApi {
    public static NewsApi instance;

    public static NewsApi getInstance(NewsApiService service) {
        // After the first call, the service argument is ignored and the existing instance is
        // returned.
        if (instance == null) {
            instance = new NewsApi(service);
        }
        return instance;
    }

    public NewsApi(NewsApiService service2) {
        this.service = service2;
    }

    private NewsApiService service;

    public l<List<NewsDetail>> loadNewsDetail(String ch, String id, int page) {
        return service.getNewsDetail(ch, id, page);
    }

    public l<NewsArticleBean> loadNewsArticle(String id) {
        // A null id throws NullPointerException here. Ids starting with "sub" use the sub
        // endpoint, and every other id is sent with a fixed base URL plus "ipadtestdoc".
        if (id.startsWith("sub")) {
            return service.getNewsArticleWithSub(id);
        } else {
            ApiUrls.getInstance();
            ApiUrls.getInstance();
            return service.getNewsArticleWithCmpp("http://api.3g.ifeng.com/" + "ipadtestdoc", id);
        }
    }


    /**
     * SOURCE retention means the compiler discards this annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Actions {
    }
}
