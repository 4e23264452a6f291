/*
 * Response bean whose V is a list of buttons, each with a name, a config string and an int
 * configType returned as received.
 */
package com.aldelia.eduol.data.model.counsel;

import java.util.List;

public class PolicyNoticeButtonRsBean {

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
        public String config;
        public int configType;

        public String getName() {
            return name;
        }

        public String getConfig() {
            return config;
        }

        public int getConfigType() {
            return configType;
        }
    }
}
