/*
 * Holds an int flag, an info string and a SidBeanData payload, and toString prints all three.
 */
package com.pelvavex.tiku.assist.bean;

public class SidBean {
    private  int flag;
    private  String infos;
    private SidBeanData data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public SidBeanData getData() {
        return data;
    }

    public void setData(SidBeanData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Uses string concatenation, so a null infos or data prints as the text "null" rather than
        // throwing.
        return "SidBean{" +
                "flag=" + flag +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
