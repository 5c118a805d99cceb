/*
 * Pairs a String flag with a ValidateLoginDataBean payload, and toString prints both.
 */
package com.pelvavex.tiku.assist.bean;

public class ValidateLoginBean {

    /**
     * The flag here is a String, while SidBean's flag is an int, so the two are checked in
     * different ways.
     */
    private String flag;
    private ValidateLoginDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public ValidateLoginDataBean getData() {
        return data;
    }

    public void setData(ValidateLoginDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ValidateLoginBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
