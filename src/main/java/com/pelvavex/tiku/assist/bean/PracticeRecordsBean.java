/*
 * Wraps the practice record response. flag is the status, and data holds both the overall total
 * and this page of records.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 练习记录的返回，data.data 是记录列表。
 */
public class PracticeRecordsBean {

    private String flag;
    private DataOfPrecticeRecordsBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataOfPrecticeRecordsBean getData() {
        return data;
    }

    public void setData(DataOfPrecticeRecordsBean data) {
        this.data = data;
    }
}
