/*
 * Response bean whose V is a list of name-and-icon string pairs; no ids are carried, so entries
 * can be told apart only by position or content.
 */
package com.aldelia.eduol.data.model.counsel;

import java.util.List;

public class ServiceCenterRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public String name;
        public String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
