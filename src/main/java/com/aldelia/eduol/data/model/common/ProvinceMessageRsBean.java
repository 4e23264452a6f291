/*
 * Response bean with two strings, S and msg, and no further payload.
 */
package com.aldelia.eduol.data.model.common;

public class ProvinceMessageRsBean {

    public String S;
    public String msg;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }
}
