package com.pelvavex.tiku.assist.bean;

/**
 * 验证登录返回的 data，代码中不读取。
 */
public class ValidateLoginDataBean {

}
