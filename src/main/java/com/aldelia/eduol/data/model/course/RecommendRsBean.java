/*
 * Response bean with only two strings, S and msg, and no payload.
 */
package com.aldelia.eduol.data.model.course;

public class RecommendRsBean {

    public String S;
    public String msg;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }
}
