/*
 * Holds one article's title, publish time, area and address, all as strings.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 一篇文章：inputtime 为秒级时间戳字符串。
 */
public class FindArticleDataBean {

    private String title;
    /**
     * Kept as text, so it must be parsed before any time arithmetic. Parsing null or non-digit
     * text throws.
     */
    private String inputtime;
    private String area;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
