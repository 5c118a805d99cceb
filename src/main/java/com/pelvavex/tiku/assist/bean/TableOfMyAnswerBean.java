/*
 * Holds one answer record for a paper. It stores the phone, the answer and paper ids, a parameters
 * string, status, completion, paper type, start time, commit state and time used. Every value is a
 * String apart from the Long id. The class only stores and returns them, with no parsing or checks
 * between related fields such as status and completion.
 */
package com.pelvavex.tiku.assist.bean;

public class TableOfMyAnswerBean{
    private Long id;
    private String phone;
    private  String answer_id ;
    private  String exampaper_id;
    private String parameters;
    private  String status;    // 大部分是0， 占少数是1 （做完试卷之后是1）
    private String completion;    //  完成状态（表示做完多少题目了）
    /**
     * Kept as a String here, while TableOfExampaperData keeps paper_type as an int, so values need
     * converting when moved between the two.
     */
    private String paper_type;   // 1章节2错题3模拟
    private String starttime;   // 做卷开始时间
    private  String commit_complete;//提交完成状态
    /**
     * The "00:00" default survives only with the no-argument constructor. The full constructor
     * overwrites it with whatever is passed, null included.
     */
    private String usetime = "00:00";    // 做卷总的用时
    /**
     * Ten of the eleven parameters are Strings, so the compiler cannot catch a swapped pair. The
     * order is id, phone, answer_id, exampaper_id, parameters, status, completion, paper_type,
     * starttime, commit_complete, usetime.
     */
    public TableOfMyAnswerBean(Long id, String phone, String answer_id,
            String exampaper_id, String parameters, String status,
            String completion, String paper_type, String starttime,
            String commit_complete, String usetime) {
        this.id = id;
        this.phone = phone;
        this.answer_id = answer_id;
        this.exampaper_id = exampaper_id;
        this.parameters = parameters;
        this.status = status;
        this.completion = completion;
        this.paper_type = paper_type;
        this.starttime = starttime;
        this.commit_complete = commit_complete;
        this.usetime = usetime;
    }
    /**
     * Leaves every field null except usetime, which keeps its "00:00" default.
     */
    public TableOfMyAnswerBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getPhone() {
        return this.phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getAnswer_id() {
        return this.answer_id;
    }
    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
    public String getExampaper_id() {
        return this.exampaper_id;
    }
    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }
    public String getParameters() {
        return this.parameters;
    }
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }
    public String getStatus() {
        return this.status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getCompletion() {
        return this.completion;
    }
    public void setCompletion(String completion) {
        this.completion = completion;
    }
    public String getPaper_type() {
        return this.paper_type;
    }
    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }
    public String getStarttime() {
        return this.starttime;
    }
    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
    public String getCommit_complete() {
        return this.commit_complete;
    }
    public void setCommit_complete(String commit_complete) {
        this.commit_complete = commit_complete;
    }
    public String getUsetime() {
        return this.usetime;
    }
    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }
}
