/*
 * Carries the daily answer response. flag and msg report the outcome, paperinfo describes the
 * paper, and data holds the questions and their image placeholder table.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 每日一答的返回，与 DailyPracticeBean 结构相同。
 */
public class DailyAnswerBean {

    private String flag;
    private String msg;
    private PaperInfoBean paperinfo;
    /**
     * Null until set. The question list sits two levels down, at getData().getData().
     */
    private DataOutBean data;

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

    public PaperInfoBean getPaperinfo() {
        return paperinfo;
    }

    public void setPaperinfo(PaperInfoBean paperinfo) {
        this.paperinfo = paperinfo;
    }

    public DataOutBean getData() {
        return data;
    }

    public void setData(DataOutBean data) {
        this.data = data;
    }
}
