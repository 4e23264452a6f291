package com.aldelia.eduol.data.model.common;

/**
 * A response whose payload, when there is one, is a plain string.
 */
public class CommonNoDataRsBean {

    public String S;
    public String msg;
    public String V;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }

    public String getV() {
        return V;
    }
}
