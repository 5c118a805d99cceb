/*
 * Holds compile-time string constants that other classes can read directly.
 */
package com.pelvavex.tiku.assist.utils;

/**
 * 常量
 */
public class Constant {
    //运营商一键登录的应用凭据，不在本仓库中
    public static final String APP_ID = "";
    public static final String APP_KEY = "";
}
