/*
 * Holds the single username string that the register call returns, with no checks.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 注册返回的 data：用户名。
 */
public class RegisterDataBean {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
