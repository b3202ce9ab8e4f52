/*
 * Holds one banner slide as two strings: the image address and its redirect value.
 */
package com.vellalor.client.entity;

/**
 * 广告图
 */
public class SlidesAD {

    private String img;
    private String redirect;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }
}
