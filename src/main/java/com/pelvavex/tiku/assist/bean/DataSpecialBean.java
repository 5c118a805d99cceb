/*
 * Models one node of the knowledge point tree as the server sends it, with its counts as strings
 * and its children nested under code.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

/**
 * 知识点节点：code 为下一级节点，可能为 null。
 */
public class DataSpecialBean {

    private String id;
    private String fid;
    private String pid_id;
    private String name;
    private String total;
    /**
     * Uses the same type as the enclosing node, so the tree can be any depth. Walking it must stop
     * on a null code as well as on an empty list.
     */
    private List<DataSpecialBean> code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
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

    public List<DataSpecialBean> getCode() {
        return code;
    }

    public void setCode(List<DataSpecialBean> code) {
        this.code = code;
    }
}
