package com.pelvavex.tiku.assist.bean;

/**
 * Top level of a daily practice response; msg has no getter and is never read here.
 */
public class DailyPracticeBean {

    private String flag;
    private String msg;
    private PaperInfoBean paperinfo;
    private DataOutBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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
