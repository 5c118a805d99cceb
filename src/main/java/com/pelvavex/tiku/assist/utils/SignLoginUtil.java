/*
 * Concatenates the given strings in list order, encodes the result as UTF-8 and returns its MD5
 * digest as 32 lowercase hex characters.
 */
package com.pelvavex.tiku.assist.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 登录类接口签名：按参数名排序的"名+值"依次拼接后取MD5
 */
public class SignLoginUtil {

    public String getSign(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(s);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            // BigInteger(1, ...) keeps the value positive, and %032x pads it with leading zeros,
            // so a digest that starts with zero bytes still yields 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
