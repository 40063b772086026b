/*
 * Holds two URL strings for one picture, one for display and one for upload, both of which setters
 * can replace after construction.
 */
package com.dorlaria.driver.bean;

public class EditPicBean {
    private String showUrl;
    private String upUrl;

    public EditPicBean(String showUrl, String upUrl) {
        this.showUrl = showUrl;
        this.upUrl = upUrl;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getUpUrl() {
        return upUrl;
    }

    public void setUpUrl(String upUrl) {
        this.upUrl = upUrl;
    }
}
