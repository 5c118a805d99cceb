/*
 * Wraps a flag String and a list of ExamPaperAdDataBean items, each with a getter and setter, plus
 * a toString that prints both.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

public class ExamPaperAdBean {
    private List<ExamPaperAdDataBean> data;


    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<ExamPaperAdDataBean> getData() {
        return data;
    }

    public void setData(List<ExamPaperAdDataBean> data) {
        this.data = data;
    }

    /**
     * The list is printed through its own toString, so how each item appears depends on
     * ExamPaperAdDataBean; a null list prints as null.
     */
    @Override
    public String toString() {
        return "ExamPaperAdBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
