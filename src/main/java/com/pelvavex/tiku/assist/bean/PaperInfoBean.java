/*
 * Unlike most holders here, both fields start with non-null values: exampaper_id is empty and
 * paper_type is -1 until their setters run.
 */
package com.pelvavex.tiku.assist.bean;

public class PaperInfoBean {
    private String exampaper_id = "";
    //问卷类型
    private int paper_type = -1;

    public PaperInfoBean() {
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }


}
