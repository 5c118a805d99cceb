/*
 * Groups a paper id, an answer id and a sid string for one submission, behind plain accessors.
 */
package com.pelvavex.tiku.assist.bean;

public class SubmitDataBean {
    /**
     * Both ids are ints here, while other beans in this package keep exampaper_id as a String or a
     * long, so values need converting between them.
     */
    private int exampaper_id;
    private int answerid;// 试卷答题id
    private String sid;

    public int getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(int exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public int getAnswerid() {
        return answerid;
    }

    public void setAnswerid(int answerid) {
        this.answerid = answerid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
