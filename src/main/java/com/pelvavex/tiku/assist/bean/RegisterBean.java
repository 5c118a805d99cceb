/*
 * Holds a flag and an infos String together with one nested RegisterDataBean, plus a toString that
 * prints all three.
 */
package com.pelvavex.tiku.assist.bean;

public class RegisterBean {

    private String flag;
    private String infos;
    private RegisterDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public RegisterDataBean getData() {
        return data;
    }

    public void setData(RegisterDataBean data) {
        this.data = data;
    }

    /**
     * The nested RegisterDataBean is printed through its own toString; a null data shows as null
     * and a null String as 'null'.
     */
    @Override
    public String toString() {
        return "RegisterBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
