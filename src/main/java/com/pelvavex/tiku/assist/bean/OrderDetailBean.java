/*
 * Holds a flag String and one nested OrderDetailDataBean, each set and read on its own with no
 * checks.
 */
package com.pelvavex.tiku.assist.bean;

public class OrderDetailBean {

    private String flag;
    private OrderDetailDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public OrderDetailDataBean getData() {
        return data;
    }

    public void setData(OrderDetailDataBean data) {
        this.data = data;
    }

    /**
     * The nested OrderDetailDataBean is printed through its own toString, so a null data shows as
     * null.
     */
    @Override
    public String toString() {
        return "OrderDetailBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
