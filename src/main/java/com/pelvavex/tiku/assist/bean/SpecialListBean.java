/*
 * Holds the parsed special-practice list response: a flag string and a DataSpecialBeanX payload,
 * both null until set.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 专项列表的返回。
 */
public class SpecialListBean {

    private String flag;
    private DataSpecialBeanX data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataSpecialBeanX getData() {
        return data;
    }

    public void setData(DataSpecialBeanX data) {
        this.data = data;
    }
}
