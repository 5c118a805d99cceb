/*
 * Holds one help-list row: its level, display text, own id, a pid and an open flag, set and read
 * only through getters and setters.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 使用帮助列表中的一行（不是接口数据）：levle "1" 为标题，"2" 为内容；removeAll 按对象本身比较，不要重写 equals。
 */
public class TransFormBean {

    private String levle;
    private String desc;
    private String id;
    private String pid;
    /**
     * False until setOpen is called; with equals inherited from Object, two rows holding equal
     * values still count as different entries.
     */
    private boolean open;

    public String getLevle() {
        return levle;
    }

    public void setLevle(String levle) {
        this.levle = levle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
