/*
 * Records, for one question of one paper, whether it is collected and whether it is submitted. The
 * record is keyed by a long paper id and a String question id.
 */
package com.pelvavex.tiku.assist.bean;

public class TableOfCollectBean {
    private long exampaper_id;//这个是blog试卷的id
    /**
     * 试卷对应的题目id
     */
    private String questionid;//这个是试卷对应的题目id

    private boolean collection_state;//该题的收藏状态

    private boolean submit_state;//该题的提交状态

    /**
     * The two boolean arguments sit side by side, collection_state before submit_state, and
     * swapping them still compiles.
     */
    public TableOfCollectBean(long exampaper_id, String questionid,
            boolean collection_state, boolean submit_state) {
        this.exampaper_id = exampaper_id;
        this.questionid = questionid;
        this.collection_state = collection_state;
        this.submit_state = submit_state;
    }

    /**
     * Leaves exampaper_id at 0, questionid null and both states false.
     */
    public TableOfCollectBean() {
    }

    public long getExampaper_id() {
        return this.exampaper_id;
    }

    public void setExampaper_id(long exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getQuestionid() {
        return this.questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    /**
     * The boolean getters use the get prefix, not is, to match the setter names.
     */
    public boolean getCollection_state() {
        return this.collection_state;
    }

    public void setCollection_state(boolean collection_state) {
        this.collection_state = collection_state;
    }

    public boolean getSubmit_state() {
        return this.submit_state;
    }

    public void setSubmit_state(boolean submit_state) {
        this.submit_state = submit_state;
    }
}
