/*
 * Holds one list of DataSpecialBean under data, with only a getter and a setter.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 套餐
 */
public class DataOutSpecialBean {

    private List<DataSpecialBean> data;

    public List<DataSpecialBean> getData() {
        return data;
    }

    public void setData(List<DataSpecialBean> data) {
        this.data = data;
    }

}
