/*
 * Pairs a city id with its display name. Both are strings, so any numeric use of the id needs
 * parsing by the caller.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 城市：id 为数字字符串（作为用户的 cityId），name 为城市名称。
 */
public class CityNameDataBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
