/*
 * Holds a set of strings plus a province number as plain public fields, each also reachable
 * through a matching getter and setter that read or write the field directly with no checks.
 */
package com.aldelia.eduol.data.model.common;

public class UrlsByProvinceRsBean {

    public String examGuide;
    public String examNews;
    public String examSelect;
    /**
     * Stays 0 until set, because an int field defaults to zero.
     */
    public int provinceId;
    public String signupIn;

    public String getExamGuide() {
        return examGuide;
    }

    public String getExamNews() {
        return examNews;
    }

    public String getExamSelect() {
        return examSelect;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getSignupIn() {
        return signupIn;
    }

    public void setExamGuide(String examGuide) {
        this.examGuide = examGuide;
    }

    public void setExamNews(String examNews) {
        this.examNews = examNews;
    }

    public void setExamSelect(String examSelect) {
        this.examSelect = examSelect;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setSignupIn(String signupIn) {
        this.signupIn = signupIn;
    }
}
