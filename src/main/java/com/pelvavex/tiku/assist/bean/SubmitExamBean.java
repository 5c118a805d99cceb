/*
 * Holds the parsed submit-paper response: a flag string and a SubmitDataBean payload, both null
 * until set.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 交卷的返回。
 */
public class SubmitExamBean {

    private String flag;
    private SubmitDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public SubmitDataBean getData() {
        return data;
    }

    public void setData(SubmitDataBean data) {
        this.data = data;
    }
}
