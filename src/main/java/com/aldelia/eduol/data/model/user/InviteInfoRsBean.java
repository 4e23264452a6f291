/*
 * Holds a string S and a V with three int counters, zscores, scores and zcores, each 0 when
 * nothing set it; getters return them unchanged.
 */
package com.aldelia.eduol.data.model.user;

public class InviteInfoRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public int zscores;
        public int scores;
        public int zcores;

        public int getZscores() {
            return zscores;
        }

        public int getScores() {
            return scores;
        }

        public int getZcores() {
            return zcores;
        }
    }
}
