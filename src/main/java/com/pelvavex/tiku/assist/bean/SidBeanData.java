/*
 * Holds the one sid string from the response, unchecked.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 获取 sid 返回的 data。
 */
public class SidBeanData {

    private String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
