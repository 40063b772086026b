/*
 * Fixed id and title pair for a dropdown item. toString returns the title, so an adapter that
 * displays objects through toString shows the title text.
 */
package com.dorlaria.driver.bean;

/**
 * 下拉框的一项：id 用于提交，title 用于显示
 */
public class DateBean {
    private String id;
    private String title;

    public DateBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    //ArrayAdapter 用 toString 显示
    @Override
    public String toString() {
        return title;
    }
}
