/*
 * Serializable holder for three String values, exampaper_selecttitle, exampaper_selectname and
 * exampaper_selecttitleimg, each read and replaced through a plain getter and setter with no
 * checks.
 */
package com.pelvavex.tiku.assist.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and any field
 * change makes copies serialized earlier fail to read back.
 */
public class ExampaperContentBean implements Serializable {

    private String exampaper_selecttitle;
    private String exampaper_selectname;
    private String exampaper_selecttitleimg;

    public String getExampaper_selecttitle() {
        return exampaper_selecttitle;
    }

    public void setExampaper_selecttitle(String exampaper_selecttitle) {
        this.exampaper_selecttitle = exampaper_selecttitle;
    }

    public String getExampaper_selectname() {
        return exampaper_selectname;
    }

    public void setExampaper_selectname(String exampaper_selectname) {
        this.exampaper_selectname = exampaper_selectname;
    }

    public String getExampaper_selecttitleimg() {
        return exampaper_selecttitleimg;
    }

    public void setExampaper_selecttitleimg(String exampaper_selecttitleimg) {
        this.exampaper_selecttitleimg = exampaper_selecttitleimg;
    }
}
