/*
 * Holds a paper's question list together with its image placeholder table. It is Serializable, so
 * it can be passed whole in a Bundle or Intent as long as its DataBean elements serialize too.
 */
package com.pelvavex.tiku.assist.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷数据：题目列表和题中图片占位符的对照表。
 */
public class DataOutBean implements Serializable {

    private List<DataBean> data;
    private List<ExampaperImgBean> exampaper_img;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<ExampaperImgBean> getExampaper_img() {
        return exampaper_img;
    }

    public void setExampaper_img(List<ExampaperImgBean> exampaper_img) {
        this.exampaper_img = exampaper_img;
    }
}
