package com.aldelia.eduol.data.model.user;

/**
 * Envelope of the address backend: status 200 on success.
 */
public class AddAddressData {

    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
