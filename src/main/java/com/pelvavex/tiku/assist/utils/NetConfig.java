/*
 * Supplies the fixed endpoint that error logs are uploaded to.
 */
package com.pelvavex.tiku.assist.utils;

/**
 * 接口地址配置
 */
public class NetConfig {

    //错误日志上传地址
    public static String getErrorMsgUrl() {
        return "http://log.exam-app.example/app_log/upload/";
    }
}
