/*
 * Carries one cached row of the first exam-paper list page: a Long id, the phone and city id that
 * key the row, and that page's raw JSON text, read and written only through plain getters and
 * setters.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 试卷列表第一页的缓存，按手机号和城市各存一行
 */
public class TableOfExampaperListBean {
    private Long id;
    private String phone;
    /**
     * 城市id
     */
    private String cityid;
    /**
     * 试卷列表第一页的原始json
     */
    private String data;
    /**
     * Sets all four fields at once with no checks; id is a boxed Long, so null is accepted here.
     */
    public TableOfExampaperListBean(Long id, String phone, String cityid,
            String data) {
        this.id = id;
        this.phone = phone;
        this.cityid = cityid;
        this.data = data;
    }
    /**
     * Leaves every field null until the setters fill it.
     */
    public TableOfExampaperListBean() {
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
    public String getCityid() {
        return this.cityid;
    }
    public void setCityid(String cityid) {
        this.cityid = cityid;
    }
    public String getData() {
        return this.data;
    }
    public void setData(String data) {
        this.data = data;
    }
}
