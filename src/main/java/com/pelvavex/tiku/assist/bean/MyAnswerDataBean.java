/*
 * Pairs a DataBean with a myanswer String so both travel as one object; there is no toString and
 * no check, so either part may be null.
 */
package com.pelvavex.tiku.assist.bean;

public class MyAnswerDataBean {
    private DataBean dataBean;
    private String myanswer;

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public String getMyanswer() {
        return myanswer;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }
}
