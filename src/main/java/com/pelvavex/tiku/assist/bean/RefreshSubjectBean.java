/*
 * Wraps the practice home response as a flag string and a RefreshSubjectCommonBean, which carries
 * the screen's content one level down. Both stay null until set.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 刷题首页的返回。
 */
public class RefreshSubjectBean {

    private String flag;
    private RefreshSubjectCommonBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public RefreshSubjectCommonBean getData() {
        return data;
    }

    public void setData(RefreshSubjectCommonBean data) {
        this.data = data;
    }
}
