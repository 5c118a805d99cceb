/*
 * Carries one refresh flag, fixed at construction, telling the paper list whether to reload.
 */
package com.pelvavex.tiku.assist.event;

/**
 * 交卷后通知试卷列表刷新
 */
public class PaperRefreshEvent {
    private boolean isRefresh;

    public PaperRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
