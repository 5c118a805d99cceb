/*
 * Wraps the paper list and search response as a flag string and a PaperCommonDataBean, which holds
 * the items one level down.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 试卷列表/搜索的返回。
 */
public class PaperBean {

    private String flag;
    private PaperCommonDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public PaperCommonDataBean getData() {
        return data;
    }

    public void setData(PaperCommonDataBean data) {
        this.data = data;
    }
}
