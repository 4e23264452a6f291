/*
 * Response bean whose V holds two buttons, notice and score, both of the ButtonBean type with a
 * name, a config string and an int configType.
 */
package com.aldelia.eduol.data.model.counsel;

public class IdentifiedButtonRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public ButtonBean notice;
        public ButtonBean score;

        public ButtonBean getNotice() {
            return notice;
        }

        public ButtonBean getScore() {
            return score;
        }

        /**
         * ButtonBean has the same three fields as PolicyNoticeButtonRsBean.VBean but is a separate
         * type, so values cannot be passed between them without copying.
         */
        public static class ButtonBean {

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
}
