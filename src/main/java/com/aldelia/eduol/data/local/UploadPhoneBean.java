/*
 * Holds one phone number set through setPhone; there is no getter, so it is read through the
 * field.
 */
package com.aldelia.eduol.data.local;

public class UploadPhoneBean {

    public String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
