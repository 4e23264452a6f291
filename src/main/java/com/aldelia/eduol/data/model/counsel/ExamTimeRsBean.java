/*
 * Response bean whose V holds a name and an examTime; examTime is a String, so the caller must
 * parse it for any date handling.
 */
package com.aldelia.eduol.data.model.counsel;

public class ExamTimeRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public String name;
        public String examTime;

        public String getName() {
            return name;
        }

        public String getExamTime() {
            return examTime;
        }
    }
}
