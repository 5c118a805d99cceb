/*
 * Plain data holder for one practice record, with every field kept as a String. Nothing is parsed
 * or checked, so codes such as paper_type "0" to "5" and status "0" or "1" must be compared as
 * text.
 */
package com.pelvavex.tiku.assist.bean;

public class DataOfPrecticeRecordsDataBean {

    private String testanswerid;//答题id
    private String paper_type;//试卷类型：0 每日一测；1 考点练习；2 真题演练；3 模拟考试；4 错题记录；5 收藏记录
    private String testpaperid;//用来查看解析
    private String status;//0待做 1已做
    /**
     * endtime has no format enforced by this class; only datetime is marked as display text.
     */
    private String endtime;
    private String rate;//问题难度（筛查 按照难度排序）
    private String datetime;//文字时间
    /**
     * Text, not a number; parse it before using it as a count.
     */
    private String qtotal;//没道试题题数
    private String name;
    private String difficulty;
    /**
     * A plain String here, while DailyPracticeBean's paperinfo is a PaperInfoBean, so the two
     * fields are not interchangeable.
     */
    private String paperinfo;
    /**
     * Text like every other field here, even though its name suggests a number.
     */
    private String exampaper_protnum;
    private String exampaper_protname;

    public String getTestanswerid() {
        return testanswerid;
    }

    public void setTestanswerid(String testanswerid) {
        this.testanswerid = testanswerid;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getTestpaperid() {
        return testpaperid;
    }

    public void setTestpaperid(String testpaperid) {
        this.testpaperid = testpaperid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getQtotal() {
        return qtotal;
    }

    public void setQtotal(String qtotal) {
        this.qtotal = qtotal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getExampaper_protnum() {
        return exampaper_protnum;
    }

    public void setExampaper_protnum(String exampaper_protnum) {
        this.exampaper_protnum = exampaper_protnum;
    }

    public String getExampaper_protname() {
        return exampaper_protname;
    }

    public void setExampaper_protname(String exampaper_protname) {
        this.exampaper_protname = exampaper_protname;
    }

    /**
     * Prints all thirteen fields in declaration order, with null ones shown as null.
     */
    @Override
    public String toString() {
        return "DataOfPrecticeRecordsDataBean{" +
                "testanswerid='" + testanswerid + '\'' +
                ", paper_type='" + paper_type + '\'' +
                ", testpaperid='" + testpaperid + '\'' +
                ", status='" + status + '\'' +
                ", endtime='" + endtime + '\'' +
                ", rate='" + rate + '\'' +
                ", datetime='" + datetime + '\'' +
                ", qtotal='" + qtotal + '\'' +
                ", name='" + name + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", paperinfo='" + paperinfo + '\'' +
                ", exampaper_protnum='" + exampaper_protnum + '\'' +
                ", exampaper_protname='" + exampaper_protname + '\'' +
                '}';
    }
}
