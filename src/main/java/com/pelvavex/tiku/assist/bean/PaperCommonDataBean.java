/*
 * Pairs a total String with a list of PaperDataBean entries; total is a separate value, and
 * nothing here keeps it equal to the list's size.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

public class PaperCommonDataBean {
    private String total;
    private List<PaperDataBean> data;
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PaperDataBean> getData() {
        return data;
    }

    public void setData(List<PaperDataBean> data) {
        this.data = data;
    }

    /**
     * The list is printed through PaperDataBean's toString, so each entry shows all of its fields
     * in turn.
     */
    @Override
    public String toString() {
        return "PaperCommonDataBean{" +
                "total='" + total + '\'' +
                ", data=" + data +
                '}';
    }
}
