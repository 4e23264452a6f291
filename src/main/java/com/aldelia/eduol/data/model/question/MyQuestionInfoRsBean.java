/*
 * Carries one response: a String S, a String msg and a nested VBean of nine int counters. Every
 * field is public and has a getter and a setter that read or assign it directly, with no checks or
 * conversion. Reading a field and calling its getter therefore always give the same value, and a
 * setter call has the same effect as assigning the field.
 */
package com.aldelia.eduol.data.model.question;

public class MyQuestionInfoRsBean {

    /**
     * S and msg are null until set, and the getters pass that null on unchanged.
     */
    public String S;
    public VBean V;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String s) {
        this.S = s;
    }

    /**
     * Stores the reference as given, with no copy. Passing null clears V, after which getV returns
     * null.
     */
    public void setV(VBean data) {
        this.V = data;
    }

    /**
     * Each counter is a primitive int, so one that is never set reads 0. A zero cannot be told
     * apart from an absent value, and none of these fields can hold null.
     */
    public static class VBean {

        public int ctb;// 错题本
        public int lnsjzs;// 历年试卷
        public int lnstzs;// 历年真题
        public int mnsjzs;// 模拟试卷
        public int mnstzs;//模拟题目
        public int mryl;// 每日一练
        public int pj; // 判卷
        public int zts; // 章节真题
        public int zzts;// 做过的题

        public int getCtb() {
            return ctb;
        }

        public int getLnsjzs() {
            return lnsjzs;
        }

        public int getLnstzs() {
            return lnstzs;
        }

        public int getMnsjzs() {
            return mnsjzs;
        }

        public int getMnstzs() {
            return mnstzs;
        }

        public int getMryl() {
            return mryl;
        }

        public int getPj() {
            return pj;
        }

        public int getZts() {
            return zts;
        }

        public int getZzts() {
            return zzts;
        }

        public void setCtb(int ctb) {
            this.ctb = ctb;
        }

        public void setLnsjzs(int lnsjzs) {
            this.lnsjzs = lnsjzs;
        }

        public void setLnstzs(int lnstzs) {
            this.lnstzs = lnstzs;
        }

        public void setMnsjzs(int mnsjzs) {
            this.mnsjzs = mnsjzs;
        }

        public void setMnstzs(int mnstzs) {
            this.mnstzs = mnstzs;
        }

        public void setMryl(int mryl) {
            this.mryl = mryl;
        }

        public void setPj(int pj) {
            this.pj = pj;
        }

        public void setZts(int zts) {
            this.zts = zts;
        }

        public void setZzts(int zzts) {
            this.zzts = zzts;
        }
    }
}
