/*
 * Response bean with only an int code, which is 0 when not filled.
 */
package com.aldelia.eduol.data.model.counsel;

public class CheckIsEnterWSBRsBean {

    public int code;

    public int getCode() {
        return code;
    }
}
