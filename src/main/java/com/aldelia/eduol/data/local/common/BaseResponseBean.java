package com.aldelia.eduol.data.local.common;

/**
 * Envelope of the jsb/tk backends: S is the status ("1" on success), V the payload.
 */
public class BaseResponseBean<T> {

    public String S;
    public String msg;
    public T V;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }

    public T getV() {
        return V;
    }
}
