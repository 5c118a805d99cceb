/*
 * Turns each broadcast it receives into a NetworkChangeEvent on the default EventBus. The event
 * carries whether the network is connected at that moment, as checked through NetMonitorUtil,
 * rather than what changed.
 */
package com.pelvavex.tiku.assist.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavex.tiku.assist.event.NetworkChangeEvent;
import com.pelvavex.tiku.assist.utils.NetMonitorUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听网络变化，通过EventBus发出NetworkChangeEvent
 */
public class NetConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetworkChangeEvent(NetMonitorUtil.isNetworkConnected(context)));
    }
}
