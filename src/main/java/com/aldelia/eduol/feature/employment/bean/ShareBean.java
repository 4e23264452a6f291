/*
 * Pairs an int background image value with a title; both are set in the constructor and read
 * through getters.
 */
package com.aldelia.eduol.feature.employment.bean;

public class ShareBean {

    public int bgImg;
    public String title;

    public ShareBean(int bgImg, String title) {
        this.bgImg = bgImg;
        this.title = title;
    }

    public int getBgImg() {
        return bgImg;
    }

    public String getTitle() {
        return title;
    }
}
