/*
 * Carries one flag fixed at construction that tells a short-answer view whether to keep or clear
 * its input.
 */
package com.pelvavex.tiku.assist.event;

/**
 * 简答题事件：true 保存当前输入，false 清空输入
 */
public class ShortAnswerEvent {
    private boolean saveInput;

    public ShortAnswerEvent(boolean saveInput) {
        this.saveInput = saveInput;
    }

    public boolean isSaveInput() {
        return saveInput;
    }
}
