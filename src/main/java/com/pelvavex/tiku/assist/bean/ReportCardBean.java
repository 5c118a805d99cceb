/*
 * Holds a report card response, with flag and msg giving the outcome. The class has getters only,
 * so its fields cannot be set through it.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 成绩单：整卷的成绩（info）与每部分的成绩（bodys）
 */
public class ReportCardBean {

    private String flag;
    private String msg;
    private InfoBean info;
    private List<BodysBean> bodys;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<BodysBean> getBodys() {
        return bodys;
    }
}
