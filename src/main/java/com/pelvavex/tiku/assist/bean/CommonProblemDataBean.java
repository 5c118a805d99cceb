/*
 * Holds one question's title and content as plain strings, with getters and setters and no
 * formatting or checks.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 一条常见问题：标题和内容。
 */
public class CommonProblemDataBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
