/*
 * Holds one exam-paper entry as a flat set of fields behind getters and setters. It has the same
 * names and types as SeekCommonDataBean.DataBeanX.DataBean but is an independent top-level type.
 * No logic ties the fields together: each setter overwrites one value and each getter returns it
 * unchanged.
 */
package com.pelvavex.tiku.assist.bean;

public class SeekDataBean {
    /**
     * Ids, counts and flags here are Strings, so comparing them compares text unless the caller
     * parses them first. For example, "10" sorts before "9" as text.
     */
    private  String exampaper_id;
    private String exampaper_num;
    private String exampaper_name;
    private  String isvip;
    private String ismember;
    private  String difficulty;
    private  String answer_num;
    private  String completion;
    private  String answer_id;
    private String status;
    private String paperinfo;
    /**
     * Unlike the String fields around it, this is an int, so an unset value reads as 0 and cannot
     * be told apart from a real 0.
     */
    private  int exampaper_protnum;
    private  String exampaper_protname;


    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getExampaper_num() {
        return exampaper_num;
    }

    public void setExampaper_num(String exampaper_num) {
        this.exampaper_num = exampaper_num;
    }

    public String getExampaper_name() {
        return exampaper_name;
    }

    public void setExampaper_name(String exampaper_name) {
        this.exampaper_name = exampaper_name;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getIsmember() {
        return ismember;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getPaperinfo() {
        return paperinfo;
    }

    public void setPaperinfo(String paperinfo) {
        this.paperinfo = paperinfo;
    }

    public int getExampaper_protnum() {
        return exampaper_protnum;
    }

    public void setExampaper_protnum(int exampaper_protnum) {
        this.exampaper_protnum = exampaper_protnum;
    }

    public String getExampaper_protname() {
        return exampaper_protname;
    }

    public void setExampaper_protname(String exampaper_protname) {
        this.exampaper_protname = exampaper_protname;
    }
}
