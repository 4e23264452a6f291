// Stand-in for Shanyan one-key login's InitListener (com.chuanglan.shanyan_sdk.listener), which no registry
// serves: a result code and its message.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
