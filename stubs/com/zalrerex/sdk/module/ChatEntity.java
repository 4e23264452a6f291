// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// one chat message of the room.
package com.zalrerex.sdk.module;

public class ChatEntity {
    private String nickname;
    private String msg;

    public String getNickname() {
        return nickname;
    }

    public String getMsg() {
        return msg;
    }
}
