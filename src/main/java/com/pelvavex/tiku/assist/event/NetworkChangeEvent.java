/*
 * Carries a single connected-or-not flag, fixed at construction, for a network change.
 */
package com.pelvavex.tiku.assist.event;

/**
 * 网络状态变化事件
 */
public class NetworkChangeEvent {
    private boolean isNetworkConnected;

    public NetworkChangeEvent(boolean isNetworkConnected) {
        this.isNetworkConnected = isNetworkConnected;
    }

    public boolean isNetworkConnected() {
        return isNetworkConnected;
    }
}
