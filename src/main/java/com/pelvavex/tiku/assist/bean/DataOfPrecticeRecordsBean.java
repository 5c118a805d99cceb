/*
 * Holds one page of practice records. total is a string count kept apart from the size of the data
 * list, which covers only this page.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 一页练习记录：total 为总数，data 为本页记录。
 */
public class DataOfPrecticeRecordsBean {

    private String total;
    private List<DataOfPrecticeRecordsDataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataOfPrecticeRecordsDataBean> getData() {
        return data;
    }

    public void setData(List<DataOfPrecticeRecordsDataBean> data) {
        this.data = data;
    }
}
