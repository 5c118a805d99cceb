/*
 * Returns the MD5 hex of today's date as yyyyMMdd in the default time zone, so the value changes
 * at local midnight.
 */
package com.pelvavex.tiku.assist.utils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * 内容接口(api.php)签名：当天日期的MD5
 */
public class SignFindUtil {

    public String getSign() {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return new SignLoginUtil().getSign(Collections.singletonList(day));
    }
}
