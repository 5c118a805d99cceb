/*
 * Carries three Strings for one wrong-question entry: its type name, its title text and its title
 * image. They sit behind plain accessors, and the class implements Serializable so instances can
 * be written out as a whole.
 */
package com.pelvavex.tiku.assist.bean;

import java.io.Serializable;

/**
 * 点击错题分析信息
 *
 */

public class WrongtopicContentBean implements Serializable{
    /**
     * All three fields are Strings, which are themselves serializable, so serializing an instance
     * needs no extra handling. Each one stays null until set.
     */
    private String wrongtopic_selectname;//题型
    private String wrongtopic_selecttitle;//标题内容
    private String wrongtopic_selecttitleimg;//标题图片

    public String getWrongtopic_selectname() {
        return wrongtopic_selectname;
    }

    public void setWrongtopic_selectname(String wrongtopic_selectname) {
        this.wrongtopic_selectname = wrongtopic_selectname;
    }

    public String getWrongtopic_selecttitle() {
        return wrongtopic_selecttitle;
    }

    public void setWrongtopic_selecttitle(String wrongtopic_selecttitle) {
        this.wrongtopic_selecttitle = wrongtopic_selecttitle;
    }

    public String getWrongtopic_selecttitleimg() {
        return wrongtopic_selecttitleimg;
    }

    public void setWrongtopic_selecttitleimg(String wrongtopic_selecttitleimg) {
        this.wrongtopic_selecttitleimg = wrongtopic_selecttitleimg;
    }
}
