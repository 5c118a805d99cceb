/*
 * Plain data holder for one body entry with bodyid, bodyname, total and right as strings, an int
 * q_percent, and a list of QListBean. Each getter returns the stored value or list reference as
 * is.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

public class BodysBean {

    /**
     * The only numeric field; total and right stay text and need parsing before any arithmetic.
     */
    private int q_percent;
    private String total;
    private String right;
    private String bodyid;
    private String bodyname;
    private List<QListBean> q_list;

    public int getQ_percent() {
        return q_percent;
    }

    public void setQ_percent(int q_percent) {
        this.q_percent = q_percent;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getBodyid() {
        return bodyid;
    }

    public void setBodyid(String bodyid) {
        this.bodyid = bodyid;
    }

    public String getBodyname() {
        return bodyname;
    }

    public void setBodyname(String bodyname) {
        this.bodyname = bodyname;
    }

    public List<QListBean> getQ_list() {
        return q_list;
    }

    public void setQ_list(List<QListBean> q_list) {
        this.q_list = q_list;
    }

    /**
     * q_list prints through each QListBean's toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "BodysBean{" +
                "q_percent=" + q_percent +
                ", total='" + total + '\'' +
                ", right='" + right + '\'' +
                ", bodyid='" + bodyid + '\'' +
                ", bodyname='" + bodyname + '\'' +
                ", q_list=" + q_list +
                '}';
    }

}
