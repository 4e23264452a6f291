/*
 * Handles JPush broadcasts. When a notification arrives, it reads the push's extra JSON, parses
 * its type, and then either logs it (type 6) or opens the login screen from the current top
 * activity. Opened-notification broadcasts are matched but do nothing. getNotificationType returns
 * -1 for an empty or "{}" payload, and handleLiveNotification treats that like any other non-6
 * type.
 */
package com.aldelia.eduol.feature.common.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.aldelia.eduol.feature.user.AnotherLoginActivity;

import app.base.ActivityStackManager;
import com.aldelia.eduol.feature.common.jpush.PushMessage;
import app.util.GsonUtils;
import cn.jpush.android.api.JPushInterface;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Starts AnotherLoginActivity from whichever activity ActivityStackManager reports as current,
     * so an activity must be on that stack when a notification arrives.
     */
    private void redirectToLogin() {
        Activity activity = ActivityStackManager.getInstance().currentActivity();
        activity.startActivity(new Intent(activity, AnotherLoginActivity.class));
    }

    private void handleLiveNotification(Bundle bundle) {
        final int type = getNotificationType(bundle);
        // Only type 6 just logs; every other value, including -1 for a missing payload, redirects
        // to login.
        if (type == 6) {
            LogUtils.i("收到直播通知");
        } else {
            redirectToLogin();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (intent.getAction()) {
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                handleLiveNotification(bundle);
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED:
                break;

        }
    }


    /**
     * 获取数据类型，无数据时返回 -1
     */
    private int getNotificationType(Bundle bundle) {
        // EXTRA_EXTRA carries the custom key/value JSON attached to the push.
        String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (StringUtils.isEmpty(json) || "{}".equals(json)) {
            return -1;
        }

        if (StringUtils.isEmpty(json) || "{}".equals(json)) {
            return -1;
        }
        // Gson maps the JSON onto PushMessage, and its type field becomes the result.
        PushMessage pushMessage = GsonUtils.fromJson(json, PushMessage.class);
        return pushMessage.getType();
    }

}
