/*
 * Holds a response made of a String S and a nested VBean that groups three lists of PackageBean
 * entries: books, items and papers. Every field is public and also has a plain getter and setter.
 * Nothing here checks, copies or fills in values, so each field stays null until it is set.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.common.PackageBean;

import java.util.List;

public class HotCourseRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(VBean bean) {
        this.V = bean;
    }

    /**
     * The setters store the list reference they are given, so later changes to that list show
     * through the getters; no list is copied or replaced with an empty one.
     */
    public static class VBean {
        public List<PackageBean.BookListBean> hotBooks;
        public List<PackageBean.ItemsListBean> hotItems;
        public List<PackageBean.PaperListBean> hotPapers;

        public List<PackageBean.BookListBean> getHotBooks() {
            return hotBooks;
        }

        public List<PackageBean.ItemsListBean> getHotItems() {
            return hotItems;
        }

        public List<PackageBean.PaperListBean> getHotPapers() {
            return hotPapers;
        }

        public void setHotBooks(List<PackageBean.BookListBean> hotBooks) {
            this.hotBooks = hotBooks;
        }

        public void setHotItems(List<PackageBean.ItemsListBean> hotItems) {
            this.hotItems = hotItems;
        }

        public void setHotPapers(List<PackageBean.PaperListBean> hotPapers) {
            this.hotPapers = hotPapers;
        }
    }
}
