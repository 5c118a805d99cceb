/*
 * Pairs a list of DataWrongBean questions with the ExampaperImgBean entries that map text
 * placeholders to image addresses. Because it is Serializable, its element types must also be
 * serializable when it is written out.
 */
package com.pelvavex.tiku.assist.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 错题解析数据：题目列表和题中图片占位符的对照表。
 */
public class DataBeanX implements Serializable {

    private List<DataWrongBean> data;
    private List<ExampaperImgBean> exampaper_img;

    public List<DataWrongBean> getData() {
        return data;
    }

    public void setData(List<DataWrongBean> data) {
        this.data = data;
    }

    public List<ExampaperImgBean> getExampaper_img() {
        return exampaper_img;
    }

    public void setExampaper_img(List<ExampaperImgBean> exampaper_img) {
        this.exampaper_img = exampaper_img;
    }
}
