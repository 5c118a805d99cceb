/*
 * Carries the answer analysis response. flag and msg report the outcome, and data, a DataBeanX,
 * holds the questions and the placeholder table, so the questions sit at getData().getData().
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 答案解析的返回：data 为错题或收藏的题（含本人的答案）与图片对照表
 */
public class ExamParsingBean {

    private String flag;
    private String msg;
    private DataBeanX data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }
}
