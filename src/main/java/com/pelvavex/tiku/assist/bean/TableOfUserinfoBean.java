/*
 * Holds one user's profile row. It stores a phone, a selected exam position, an exam id and name,
 * a city name and id, a search record, VIP and student types with their validity values, and
 * subject ids. Only primaryId (Long) and examPostion (int) are not Strings, and the class does no
 * checking or conversion. It can be built empty and filled by setters, or filled at once by the
 * thirteen-argument constructor, whose parameters follow the field order.
 */
package com.pelvavex.tiku.assist.bean;

public class TableOfUserinfoBean {
    /**
     * This is a boxed Long, so a record built empty has a null key, not 0.
     */
    private Long primaryId;
    private String phone;
    /**
     * As an int it defaults to 0 when unset, which looks the same as a real position 0. It is
     * spelled examPostion in the field, getter and setter alike, so a rename must change all three
     * together.
     */
    private int examPostion;
    private String examId;
    private String examName;
    private String cityName;
    private String cityId;
    private String search_record;
    private String vipType;
    private String vipValidaty;
    private String studentType;
    private String studentValidaty;
    private String subjectIds;
    /**
     * Eleven of the thirteen parameters are Strings, so a swapped pair still compiles.
     * Neighbouring pairs such as vipType and vipValidaty, or studentType and studentValidaty, are
     * the easiest to cross.
     */
    public TableOfUserinfoBean(Long primaryId, String phone, int examPostion,
            String examId, String examName, String cityName, String cityId,
            String search_record, String vipType, String vipValidaty,
            String studentType, String studentValidaty, String subjectIds) {
        this.primaryId = primaryId;
        this.phone = phone;
        this.examPostion = examPostion;
        this.examId = examId;
        this.examName = examName;
        this.cityName = cityName;
        this.cityId = cityId;
        this.search_record = search_record;
        this.vipType = vipType;
        this.vipValidaty = vipValidaty;
        this.studentType = studentType;
        this.studentValidaty = studentValidaty;
        this.subjectIds = subjectIds;
    }
    /**
     * Leaves examPostion at 0 and every other field null.
     */
    public TableOfUserinfoBean() {
    }
    public Long getPrimaryId() {
        return this.primaryId;
    }
    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }
    public String getPhone() {
        return this.phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public int getExamPostion() {
        return this.examPostion;
    }
    public void setExamPostion(int examPostion) {
        this.examPostion = examPostion;
    }
    public String getExamId() {
        return this.examId;
    }
    public void setExamId(String examId) {
        this.examId = examId;
    }
    public String getExamName() {
        return this.examName;
    }
    public void setExamName(String examName) {
        this.examName = examName;
    }
    public String getCityName() {
        return this.cityName;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public String getCityId() {
        return this.cityId;
    }
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    public String getSearch_record() {
        return this.search_record;
    }
    public void setSearch_record(String search_record) {
        this.search_record = search_record;
    }
    public String getVipType() {
        return this.vipType;
    }
    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
    public String getVipValidaty() {
        return this.vipValidaty;
    }
    public void setVipValidaty(String vipValidaty) {
        this.vipValidaty = vipValidaty;
    }
    public String getStudentType() {
        return this.studentType;
    }
    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }
    public String getStudentValidaty() {
        return this.studentValidaty;
    }
    public void setStudentValidaty(String studentValidaty) {
        this.studentValidaty = studentValidaty;
    }
    public String getSubjectIds() {
        return this.subjectIds;
    }
    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }

    
    
}
