/*
 * Wraps the banner and column response as a status string and a list of FindAdBeanData items.
 * Callers must read status, because this class has no flag field.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 发现页轮播图/栏目的返回：状态字段是 status。
 */
public class FindAdBean {

    private String status;
    private List<FindAdBeanData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FindAdBeanData> getData() {
        return data;
    }

    public void setData(List<FindAdBeanData> data) {
        this.data = data;
    }
}
