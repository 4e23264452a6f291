/*
 * Groups the parts of one order's detail: a list of PackageBean book entries, the PackageBean
 * package itself, and itemsBox, a list of named groups that each hold MyCourseRsBean.VBean
 * entries. Both this class and ItemsBoxBean implement Serializable, so Java serialization of an
 * instance succeeds only if PackageBean, its nested list types and MyCourseRsBean.VBean are
 * serializable too.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.common.PackageBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsRsBean implements Serializable{

    public List<PackageBean.BookListBean> bookList;
    public List<ItemsBoxBean> itemsBox;
    public PackageBean packageInfo;

    public List<PackageBean.BookListBean> getBookList() {
        return bookList;
    }

    public List<ItemsBoxBean> getItemsBox() {
        return itemsBox;
    }

    public PackageBean getPackageInfo() {
        return packageInfo;
    }

    public void setBookList(List<PackageBean.BookListBean> bookList) {
        this.bookList = bookList;
    }

    public void setItemsBox(List<ItemsBoxBean> itemsBox) {
        this.itemsBox = itemsBox;
    }

    public void setPackageInfo(PackageBean packageInfo) {
        this.packageInfo = packageInfo;
    }

    /**
     * Pairs a group name with its course list; both are stored as passed, with no null or empty
     * check.
     */
    public static class ItemsBoxBean implements Serializable{

        public String name;
        public List<MyCourseRsBean.VBean> list;

        public List<MyCourseRsBean.VBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public void setList(List<MyCourseRsBean.VBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
