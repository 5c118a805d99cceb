/*
 * Holds one special practice entry: its id, its pid_id, a display name and a question count.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 专项练习一项：名称和题数。
 */
public class RefreshSubjectSpecialBean {

    private String id;
    private String pid_id;
    private String name;
    /**
     * The count is a string. Compare it as text or parse it first, and expect parsing to throw on
     * null or non-digit values.
     */
    private String total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid_id() {
        return pid_id;
    }

    public void setPid_id(String pid_id) {
        this.pid_id = pid_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
