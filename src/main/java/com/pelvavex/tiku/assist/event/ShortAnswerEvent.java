package com.pelvavex.tiku.assist.event;

/**
 * 简答题事件：true 保存当前输入，false 清空输入
 */
public class ShortAnswerEvent {
    private boolean isTrue;

    public ShortAnswerEvent(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public boolean isTrue() {
        return isTrue;
    }
}
