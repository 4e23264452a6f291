/*
 * Holds a string S, a message and a list V of owned course items. Each item records its id, items
 * id and name, picture, province, credit price, number, end time and day counts, plus courses
 * grouped by materiaProper. Each group holds childrens entries with watched and total video times.
 * All three nested levels implement Serializable, so an item can go through Java serialization
 * together with its courses and children.
 */
package com.aldelia.eduol.data.model.user;

import java.io.Serializable;
import java.util.List;

public class MyCourseRsBean {

    public String S;
    public String msg;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }

    public List<VBean> getV() {
        return V;
    }

    /**
     * Serializable reaches the whole tree: a VBean's courses list and each CoursesBean's childrens
     * list must hold Serializable elements, which both nested types are.
     */
    public static class VBean implements Serializable {

        public int id;
        public int itemsId;
        public String itemsName;
        public String picUrl;
        public int provinceId;
        public int creditPrice;
        public int number;
        public String endTime;
        public int expireDay;
        public int validDay;
        public List<CoursesBean> courses;

        public int getId() {
            return id;
        }

        public int getItemsId() {
            return itemsId;
        }

        public String getItemsName() {
            return itemsName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public int getCreditPrice() {
            return creditPrice;
        }

        public int getNumber() {
            return number;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getExpireDay() {
            return expireDay;
        }

        public int getValidDay() {
            return validDay;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public static class CoursesBean implements Serializable {

            /**
             * materiaProper is a String here, while QuestionPaperRsBean's PaperBean holds an int
             * of the same name.
             */
            public String materiaProper;
            public String materiaProperName;
            public List<ChildrensBean> childrens;

            public String getMateriaProper() {
                return materiaProper;
            }

            public String getMateriaProperName() {
                return materiaProperName;
            }

            public List<ChildrensBean> getChildrens() {
                return childrens;
            }

            public static class ChildrensBean implements Serializable {

                public int id;
                public int pid;
                public String name;
                /**
                 * Any progress share is the caller's to compute. With ints, 300 / 1200 gives 0
                 * unless cast to double first, which gives 0.25, and a totalVideoTime of 0 must be
                 * checked before dividing.
                 */
                public int watchedTime;
                public int totalVideoTime;

                public int getId() {
                    return id;
                }

                public int getPid() {
                    return pid;
                }

                public String getName() {
                    return name;
                }

                public int getWatchedTime() {
                    return watchedTime;
                }

                public int getTotalVideoTime() {
                    return totalVideoTime;
                }
            }
        }
    }
}
