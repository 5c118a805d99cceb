/*
 * Wraps the help question response as a status string and a list of CommonProblemDataBean entries.
 * The list is null until set, so callers check it before iterating.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 常见问题接口的返回：状态字段是 status（不是 flag）。
 */
public class CommonProblemBean {

    private String status;
    private List<CommonProblemDataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CommonProblemDataBean> getData() {
        return data;
    }

    public void setData(List<CommonProblemDataBean> data) {
        this.data = data;
    }
}
