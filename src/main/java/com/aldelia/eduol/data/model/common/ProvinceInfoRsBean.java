/*
 * Serializable response bean in which S is a string and V holds two province lists: a flat hot
 * list and a list grouped under initials. Each group in provinceList carries its initials string
 * and the provinces under it, so reaching a province means going through its group first. All
 * nested classes are Serializable, so the whole response can be serialized as one object graph.
 */
package com.aldelia.eduol.data.model.common;

import java.io.Serializable;
import java.util.List;

public class ProvinceInfoRsBean implements Serializable {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean implements Serializable {

        public List<HotProvinceBean> hotProvince;
        public List<ProvinceListBean> provinceList;

        public List<HotProvinceBean> getHotProvince() {
            return hotProvince;
        }

        public List<ProvinceListBean> getProvinceList() {
            return provinceList;
        }

        /**
         * Hot entries are flat and keep their own initials, while grouped provinces take their
         * initials from the enclosing group.
         */
        public static class HotProvinceBean implements Serializable {

            public int id;
            public String name;
            public String initials;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getInitials() {
                return initials;
            }
        }

        public static class ProvinceListBean implements Serializable {

            public String initials;
            public List<ProvincesBean> provinces;

            public String getInitials() {
                return initials;
            }

            public List<ProvincesBean> getProvinces() {
                return provinces;
            }

            public static class ProvincesBean implements Serializable {

                public int id;
                public String name;
                /**
                 * linkurl and officialUrl are two distinct URL fields of a province; neither is
                 * derived from the other.
                 */
                public String linkurl;
                public String officialUrl;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getLinkurl() {
                    return linkurl;
                }

                public String getOfficialUrl() {
                    return officialUrl;
                }
            }
        }
    }
}
