/*
 * Holds just a string S and a message string, with no V payload.
 */
package com.aldelia.eduol.data.model.user;

public class SaveUserDataBean {

    public String S;
    public String msg;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }
}
