/*
 * Holds one list of CollectionListDataBean under data, without CollectionListCommonBean's
 * toString.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

public class CollectionListOutDataBean {

    private List<CollectionListDataBean> data;

    public List<CollectionListDataBean> getData() {
        return data;
    }

    public void setData(List<CollectionListDataBean> data) {
        this.data = data;
    }

}
