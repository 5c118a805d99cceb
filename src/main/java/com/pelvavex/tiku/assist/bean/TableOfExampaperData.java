/*
 * Stores one exam paper as a row: a Long key, a flag, a ctype, the paper id, an int paper_type,
 * and the whole paper bean kept as one String. Nothing is parsed here, so whoever writes
 * jsenoftheexampaperbean must also turn it back into objects.
 */
package com.pelvavex.tiku.assist.bean;

public class TableOfExampaperData {
    private Long primary_id;
    /**
     * 用于标识试卷的错题还是试卷
     */
    private  String flag;
    /**
     * 用于标识试卷是章节还是套题或者是模拟考场
     */
    private  String ctype;
    /**
     * 试卷id
     */
    private  String exampaper_id;
    /**
     * 该数据的整个javabean集合
     */
    private  String jsenoftheexampaperbean;
    /**
     * 该数据的试卷类型
     */
    private int paper_type;
    /**
     * The constructor takes paper_type before jsenoftheexampaperbean, the reverse of the field
     * order above, so pass arguments by this signature, not by the field list.
     */
    public TableOfExampaperData(Long primary_id, String flag, String ctype,
            String exampaper_id, int paper_type, String jsenoftheexampaperbean) {
        this.primary_id = primary_id;
        this.flag = flag;
        this.ctype = ctype;
        this.exampaper_id = exampaper_id;
        this.paper_type = paper_type;
        this.jsenoftheexampaperbean = jsenoftheexampaperbean;
    }
    /**
     * Built this way, every reference field stays null and paper_type stays 0.
     */
    public TableOfExampaperData() {
    }
    public Long getPrimary_id() {
        return this.primary_id;
    }
    public void setPrimary_id(Long primary_id) {
        this.primary_id = primary_id;
    }
    public String getFlag() {
        return this.flag;
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }
    public String getCtype() {
        return this.ctype;
    }
    public void setCtype(String ctype) {
        this.ctype = ctype;
    }
    public String getExampaper_id() {
        return this.exampaper_id;
    }
    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }
    public String getJsenoftheexampaperbean() {
        return this.jsenoftheexampaperbean;
    }
    public void setJsenoftheexampaperbean(String jsenoftheexampaperbean) {
        this.jsenoftheexampaperbean = jsenoftheexampaperbean;
    }
    public int getPaper_type() {
        return this.paper_type;
    }
    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }
    
}
