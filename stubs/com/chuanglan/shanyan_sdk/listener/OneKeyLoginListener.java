// Stand-in for Shanyan one-key login's OneKeyLoginListener (com.chuanglan.shanyan_sdk.listener), which no registry
// serves: a result code and its message.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
