/*
 * Holds one row of the special practice tree list as SpecilaAdapter shows it: the display fields
 * plus two flags that drive the row's icon.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 专项列表中的一行（不是接口数据）；removeAll 按对象本身比较，不要重写 equals。
 */
public class SpecialBean {

    private String id;
    private String pid_id;
    /**
     * A number kept as text. The adapter parses it and indents by (level - 1) steps, so it must be
     * digits and at least "1" to avoid negative padding.
     */
    private String level;
    private String name;
    private String fid;
    /**
     * Read only when isnext is true. true shows the up arrow and false shows the down arrow.
     */
    private boolean isopen;
    /**
     * True when the row has children. When it is false, the adapter draws a dot and ignores
     * isopen.
     */
    private boolean isnext;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public boolean isopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public boolean isnext() {
        return isnext;
    }

    public void setIsnext(boolean isnext) {
        this.isnext = isnext;
    }
}
