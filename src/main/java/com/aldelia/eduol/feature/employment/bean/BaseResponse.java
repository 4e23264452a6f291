package com.aldelia.eduol.feature.employment.bean;

/**
 * Envelope of the employment backend: code 200 on success, data the payload.
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
