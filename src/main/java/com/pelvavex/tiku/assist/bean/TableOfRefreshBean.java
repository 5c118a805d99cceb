/*
 * Carries one cached row of the practice home page for a phone: a Long id, the phone and the raw
 * JSON text of the last response.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 刷题首页的缓存，每个手机号一行
 */
public class TableOfRefreshBean {
    private Long id;
    private String phone;
    /**
     * 最近一次Public_Index返回的原始json
     */
    private String data;
    /**
     * Sets all three fields as given; id may be null because it is a boxed Long.
     */
    public TableOfRefreshBean(Long id, String phone, String data) {
        this.id = id;
        this.phone = phone;
        this.data = data;
    }
    public TableOfRefreshBean() {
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
    public String getData() {
        return this.data;
    }
    public void setData(String data) {
        this.data = data;
    }
}
