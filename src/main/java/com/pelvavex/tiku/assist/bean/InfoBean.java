/*
 * Plain holder of seven String values, from total through average, each exposed by a getter and
 * setter with no checks, plus a toString that lists all seven.
 */
package com.pelvavex.tiku.assist.bean;

public class InfoBean {

    /**
     * Every field is a String, including those with numeric-looking names, and nothing here parses
     * them, so empty or non-numeric text is stored and returned unchanged.
     */
    private String total;
    private String right;
    private String commit_time;
    private String times;
    private String paper_type;
    //	题目正确率数据、班级平均分数据
    private String q_percent;
    private String average;

    /**
     * The q_percent and average accessors sit ahead of the others; the order does not change
     * behaviour, since each pair only touches its own field.
     */
    public String getQ_percent() {
        return q_percent;
    }

    public void setQ_percent(String q_percent) {
        this.q_percent = q_percent;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null', which looks the
     * same as a field holding the text null.
     */
    @Override
    public String toString() {
        return "InfoBean{" +
                "total='" + total + '\'' +
                ", right='" + right + '\'' +
                ", commit_time='" + commit_time + '\'' +
                ", times='" + times + '\'' +
                ", paper_type='" + paper_type + '\'' +
                ", q_percent='" + q_percent + '\'' +
                ", average='" + average + '\'' +
                '}';
    }
}
