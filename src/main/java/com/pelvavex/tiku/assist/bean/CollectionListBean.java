/*
 * Wraps the subject list response. flag is the status and data is a CollectionListCommonBean that
 * holds the list, so callers reach the items through two getData calls.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 错题/收藏科目列表的返回，data.data 是科目列表。
 */
public class CollectionListBean {

    private String flag;
    private CollectionListCommonBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public CollectionListCommonBean getData() {
        return data;
    }

    public void setData(CollectionListCommonBean data) {
        this.data = data;
    }
}
