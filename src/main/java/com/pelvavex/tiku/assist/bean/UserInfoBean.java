/*
 * Wraps a two-level map of String keys to String values in one power field, and toString prints
 * it.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.HashMap;

public class UserInfoBean {

    private HashMap<String,HashMap<String,String>> power;

    public HashMap<String, HashMap<String, String>> getPower() {
        return power;
    }

    /**
     * The setter keeps the caller's map itself, so outside changes to it show through getPower().
     */
    public void setPower(HashMap<String, HashMap<String, String>> power) {
        this.power = power;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "power=" + power +
                '}';
    }
}
