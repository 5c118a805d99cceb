package com.pelvavex.tiku.assist.bean;

/**
 * 退出登录返回的 data，代码中不读取。
 */
public class LoginOutDataBean {

}
