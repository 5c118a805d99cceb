/*
 * Plain holder of eleven values, each read and replaced through its own getter and setter with no
 * checks or conversions, plus a toString that prints them all. Ten of the fields are Strings that
 * stay null until set; exampaper_protnum is an int and starts at 0.
 */
package com.pelvavex.tiku.assist.bean;

public class PaperDataBean {

    /**
     * Fields whose names end in id or num are still Strings, so sorting, comparing or summing them
     * needs parsing by the caller; as text, "10" sorts before "9".
     */
    private String answer_id;
    private String status;
    private String exampaper_name;
    private String exampaper_id;
    private String exampaper_num;
    private String difficulty;
    private String answer_num;
    private String paperinfo;
    /**
     * Being an int, this field reads 0 when it was never set, so a caller cannot tell an unset
     * value from a real 0, unlike the String fields, which read null.
     */
    private int exampaper_protnum;
    private String exampaper_protname;
    private String user_paper_totals;

    /**
     * The user_paper_totals accessors come first although the field is declared last; the order
     * has no effect.
     */
    public String getUser_paper_totals() {
        return user_paper_totals;
    }

    public void setUser_paper_totals(String user_paper_totals) {
        this.user_paper_totals = user_paper_totals;
    }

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

    /**
     * The int field is printed without quotes and every String field inside single quotes, so a
     * null String appears as 'null'.
     */
    @Override
    public String toString() {
        return "PaperDataBean{" +
                "answer_id='" + answer_id + '\'' +
                ", status='" + status + '\'' +
                ", exampaper_name='" + exampaper_name + '\'' +
                ", exampaper_id='" + exampaper_id + '\'' +
                ", exampaper_num='" + exampaper_num + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", answer_num='" + answer_num + '\'' +
                ", paperinfo='" + paperinfo + '\'' +
                ", exampaper_protnum=" + exampaper_protnum +
                ", exampaper_protname='" + exampaper_protname + '\'' +
                ", user_paper_totals='" + user_paper_totals + '\'' +
                '}';
    }
}
