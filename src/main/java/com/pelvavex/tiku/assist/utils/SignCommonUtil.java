/*
 * Builds a signature as the MD5 hex of the app package name followed by today's date as yyyyMMdd,
 * taken in the device's default time zone.
 */
package com.pelvavex.tiku.assist.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 通用接口签名：包名和当天日期的MD5
 */
public class SignCommonUtil {

    public String getSign(Context context) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return new SignLoginUtil().getSign(Arrays.asList(context.getPackageName(), day));
    }
}
