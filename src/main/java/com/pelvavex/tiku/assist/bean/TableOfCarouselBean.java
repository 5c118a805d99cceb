/*
 * Holds one record of playback state: current and last time, exam and city ids, a phone number, a
 * position and a sequential-play setting, all Strings under a Long key. It can be built empty and
 * filled through setters, or filled at once by the eight-argument constructor. That constructor's
 * parameter order matches the field order.
 */
package com.pelvavex.tiku.assist.bean;

public class TableOfCarouselBean {
    /**
     * This is a boxed Long, so a record built with the no-argument constructor has a null key, not
     * 0.
     */
    private Long carouseid;
    /**
     * 当前播放的笔记的位置
     */
    private  String currentTime;
    /**
     * 上次播放的笔记的位置
     */
    private String lastTime;
    /**
     * 当前播放的笔记模块
     */
    private String currentExamid;
    private String currentCityid;
    /**
     * 当前播放的电话号码
     */
    private String phoneNum;
    /**
     * 当前播放的位置
     */
    private String currentPosition;//这个是当前笔记所在的位置
    /**
     * 笔记的声音是否循序听课
     */
    private String numPosition;//顺次播放
    /**
     * Every parameter after the first is a String, so arguments swapped among them still compile.
     * Keep this order: currentTime, lastTime, currentExamid, currentCityid, phoneNum,
     * currentPosition, numPosition.
     */
    public TableOfCarouselBean(Long carouseid, String currentTime, String lastTime,
            String currentExamid, String currentCityid, String phoneNum,
            String currentPosition, String numPosition) {
        this.carouseid = carouseid;
        this.currentTime = currentTime;
        this.lastTime = lastTime;
        this.currentExamid = currentExamid;
        this.currentCityid = currentCityid;
        this.phoneNum = phoneNum;
        this.currentPosition = currentPosition;
        this.numPosition = numPosition;
    }
    /**
     * Every field stays null until its setter is called.
     */
    public TableOfCarouselBean() {
    }
    public Long getCarouseid() {
        return this.carouseid;
    }
    public void setCarouseid(Long carouseid) {
        this.carouseid = carouseid;
    }
    public String getCurrentTime() {
        return this.currentTime;
    }
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }
    public String getLastTime() {
        return this.lastTime;
    }
    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
    public String getCurrentExamid() {
        return this.currentExamid;
    }
    public void setCurrentExamid(String currentExamid) {
        this.currentExamid = currentExamid;
    }
    public String getCurrentCityid() {
        return this.currentCityid;
    }
    public void setCurrentCityid(String currentCityid) {
        this.currentCityid = currentCityid;
    }
    public String getPhoneNum() {
        return this.phoneNum;
    }
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
    public String getCurrentPosition() {
        return this.currentPosition;
    }
    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }
    public String getNumPosition() {
        return this.numPosition;
    }
    public void setNumPosition(String numPosition) {
        this.numPosition = numPosition;
    }
    
}
