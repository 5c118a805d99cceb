/*
 * Maps one placeholder key found in question text to its image address. It is Serializable, so it
 * can travel inside DataOutBean and DataBeanX.
 */
package com.pelvavex.tiku.assist.bean;

import java.io.Serializable;

/**
 * 题中图片：imgkey 为文本中的占位符，src 为图片地址。
 */
public class ExampaperImgBean implements Serializable {

    private String imgkey;
    private String src;

    public String getImgkey() {
        return imgkey;
    }

    public void setImgkey(String imgkey) {
        this.imgkey = imgkey;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
