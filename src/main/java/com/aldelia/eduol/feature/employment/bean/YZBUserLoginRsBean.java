/*
 * Holds one token string, exposed through getToken and through the public field.
 */
package com.aldelia.eduol.feature.employment.bean;

public class YZBUserLoginRsBean {

    public String token;

    public String getToken() {
        return token;
    }
}
