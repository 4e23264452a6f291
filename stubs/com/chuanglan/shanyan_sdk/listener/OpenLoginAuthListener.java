// Stand-in for Shanyan one-key login's OpenLoginAuthListener (com.chuanglan.shanyan_sdk.listener), which no registry
// serves: a result code and its message.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
