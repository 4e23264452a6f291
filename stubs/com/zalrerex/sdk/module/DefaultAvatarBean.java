// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// the default avatar URL for each role in a room.
package com.zalrerex.sdk.module;

public class DefaultAvatarBean {
    private String spadmin;
    private String admin;
    private String user;

    public String getSpadmin() {
        return spadmin;
    }

    public String getAdmin() {
        return admin;
    }

    public String getUser() {
        return user;
    }
}
