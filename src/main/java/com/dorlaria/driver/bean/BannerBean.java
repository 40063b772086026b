/*
 * Holds one banner slide's title, image url, link and id, all set once in the constructor; only
 * url has a getter.
 */
package com.dorlaria.driver.bean;

/**
 * 轮播图的一页
 */
public class BannerBean {
    private String title;
    private String url;
    private String link;
    private String id;

    public BannerBean(String title, String url, String link, String id) {
        this.title = title;
        this.url = url;
        this.link = link;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }
}
