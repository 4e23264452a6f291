/*
 * Serializable bean for one package with display fields, a selected flag and three nested lists of
 * books, items and papers, each list typed by a static nested class declared here. The nested
 * classes are Serializable as well, so serializing a package also writes every list element. Any
 * type added to these lists must be Serializable, or writing throws NotSerializableException. With
 * no serialVersionUID declared, Java derives one from the class shape, so adding or removing
 * fields changes it.
 */
package com.aldelia.eduol.data.local.common;

import java.io.Serializable;
import java.util.List;

public class PackageBean implements Serializable {

    public int id;
    public String name;
    public String coverUrl;
    /**
     * The price is kept as a String, so it is carried as received and must be parsed before any
     * arithmetic.
     */
    public String priceYuan;
    public String content;
    public int todayNumber;
    /**
     * selected is the only field with a setter, so it can be flipped in place while the rest is
     * reached through the public fields or getters.
     */
    public boolean selected;
    public List<BookListBean> aioBookList;
    public List<ItemsListBean> itemsList;
    public List<PaperListBean> paperList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPriceYuan() {
        return priceYuan;
    }

    public String getContent() {
        return content;
    }

    public int getTodayNumber() {
        return todayNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<BookListBean> getAioBookList() {
        return aioBookList;
    }

    public List<ItemsListBean> getItemsList() {
        return itemsList;
    }

    public List<PaperListBean> getPaperList() {
        return paperList;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class BookListBean implements Serializable {

        public int id;
        public String name;
        public String productDescription;
        public List<ShopProductPhotoBean> shopProductPhotoList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public List<ShopProductPhotoBean> getShopProductPhotoList() {
            return shopProductPhotoList;
        }

        /**
         * Each book's photos are a list of URL holders, not plain strings, so reading a URL takes
         * a getUrl call on each element.
         */
        public static class ShopProductPhotoBean implements Serializable {

            public String url;

            public String getUrl() {
                return url;
            }
        }
    }

    public static class ItemsListBean implements Serializable {

        public int id;
        /**
         * kcname is used as it stands; provinceId is a plain int next to the item's own id.
         */
        public String kcname;
        public int provinceId;

        public int getId() {
            return id;
        }

        public String getKcname() {
            return kcname;
        }

        public int getProvinceId() {
            return provinceId;
        }
    }

    /**
     * Papers carry only a name and a cover URL, with no id.
     */
    public static class PaperListBean implements Serializable {

        public String name;
        public String coverUrl;

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
