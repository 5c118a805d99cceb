package com.pelvavex.tiku.assist.bean;

import java.util.HashMap;

/**
 * Top level of a daily practice response (a paper, a draw, or a resumed answer sheet with its
 * saved answers in parameters).
 */
public class DailyPracticeBean {

    private String flag;
    private String msg;
    private PaperInfoBean paperinfo;
    private DataOutBean data;
    //继续答题时已保存的答案，键与答题页相同
    private HashMap<String, String> parameters;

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

    public String getMsg() {
        return msg;
    }

    public HashMap<String, String> getParameters() {
        return parameters;
    }
}
