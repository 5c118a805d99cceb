/*
 * Wraps one page of the article list as a status string and a list of FindArticleDataBean. data
 * stays null unless set, so callers check it before reading items.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 发现页文章列表的返回：status 为 "2" 或 data 为 null 表示没有更多。
 */
public class FindArticleBean {

    private String status;
    private List<FindArticleDataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FindArticleDataBean> getData() {
        return data;
    }

    public void setData(List<FindArticleDataBean> data) {
        this.data = data;
    }
}
