/*
 * On each broadcast it receives, reads the current network type through NetworkUtils2 and posts it
 * on the event bus as an EventMessage tagged NETWORK_STATE_CHANGE and carrying that int.
 */
package com.aldelia.eduol.feature.common.live.room.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldelia.eduol.data.local.EventMessage;

import sdk.util.NetworkUtils2;
import app.util.EventBusUtils;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = NetworkUtils2.getNetworkType(context);
        EventBusUtils.postEvent(new EventMessage("NETWORK_STATE_CHANGE",state));
    }
}
