/*
 * Wraps the knowledge point response for wrong or saved questions. flag is the status, and a
 * DataOutSpecialBean holds the tree roots one level down.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 错题/收藏知识点的返回，data.data 是知识点树。
 */
public class ErrorKnowledgeListBean {

    private String flag;
    private DataOutSpecialBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataOutSpecialBean getData() {
        return data;
    }

    public void setData(DataOutSpecialBean data) {
        this.data = data;
    }
}
