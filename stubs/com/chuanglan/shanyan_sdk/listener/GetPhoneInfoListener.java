// Stand-in for Shanyan one-key login's GetPhoneInfoListener (com.chuanglan.shanyan_sdk.listener), which no registry
// serves: a result code and its message.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
