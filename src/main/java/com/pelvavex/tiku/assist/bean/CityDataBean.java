/*
 * Carries the city list response as a status flag and a list of CityNameDataBean entries. Both are
 * plain fields with getters and setters and no checks.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 城市列表接口的返回：flag 为 "1" 时 data 是全部城市。
 */
public class CityDataBean {

    private String flag;
    private List<CityNameDataBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<CityNameDataBean> getData() {
        return data;
    }

    public void setData(List<CityNameDataBean> data) {
        this.data = data;
    }
}
