/*
 * Carries a response whose V is a list of VBean records, each with ids, a paper name, two text
 * fields and a used-time count. Unlike several sibling response types in this package, none of
 * these classes implement Serializable. Fields are public, and the accessors read or assign them
 * directly.
 */
package com.aldelia.eduol.data.model.question;

import java.util.List;

public class QuestionRecordRsBean {

    public String msg;
    public String S;
    public List<VBean> V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String s) {
        this.S = s;
    }

    /**
     * Keeps the given list reference. A null argument leaves getV returning null, so callers
     * should check for null before iterating.
     */
    public void setV(List<VBean> data) {
        this.V = data;
    }

    public static class VBean {

        /**
         * didRecordId and id are separate ints; nothing in this class links them or checks one
         * against the other.
         */
        public int didRecordId;
        public int doTypeId;
        public int id;
        public int paperId;
        public String paperName;
        /**
         * Kept as a String exactly as received; nothing here parses it into a date.
         */
        public String recordTime;
        public String reportTitle;
        /**
         * An int, unlike recordTime, so it reads 0 when absent.
         */
        public int usedTime;

        public int getDidRecordId() {
            return didRecordId;
        }

        public void setDidRecordId(int didRecordId) {
            this.didRecordId = didRecordId;
        }

        public int getDoTypeId() {
            return doTypeId;
        }

        public void setDoTypeId(int doTypeId) {
            this.doTypeId = doTypeId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPaperId() {
            return paperId;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getReportTitle() {
            return reportTitle;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        public int getUsedTime() {
            return usedTime;
        }

        public void setUsedTime(int usedTime) {
            this.usedTime = usedTime;
        }
    }
}
