/*
 * Holds a single list of CollectionListDataBean under data; toString prints it through each
 * element's own toString, or prints null when unset.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 收藏列表
 */
public class CollectionListCommonBean {
    private List<CollectionListDataBean> data;

    public List<CollectionListDataBean> getData() {
        return data;
    }

    public void setData(List<CollectionListDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CollectionListCommonBean{" +
                "data=" + data +
                '}';
    }
}
