/*
 * Holds one banner for the paper screen as an image address and a target address, both strings
 * with no checks.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 试卷页广告：图片地址和点击链接。
 */
public class ExamPaperAdDataBean {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
