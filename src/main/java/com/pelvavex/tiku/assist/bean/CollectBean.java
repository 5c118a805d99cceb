/*
 * Holds a submission result as two plain strings, flag and msg, with no parsing or checks. Callers
 * interpret flag themselves.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 纠错提交的返回：flag 为结果，msg 为提示文字。
 */
public class CollectBean {

    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
