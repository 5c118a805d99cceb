/*
 * Holds a flag String, an infos String and one nested LoginOutDataBean, each with a getter and
 * setter, plus a toString that prints all three.
 */
package com.pelvavex.tiku.assist.bean;

public class LoginOutBean {

    private String flag;
    private String infos;
    private LoginOutDataBean data;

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

    public LoginOutDataBean getData() {
        return data;
    }

    public void setData(LoginOutDataBean data) {
        this.data = data;
    }

    /**
     * The nested LoginOutDataBean is printed through its own toString; flag and infos are quoted,
     * so a null one shows as 'null'.
     */
    @Override
    public String toString() {
        return "LoginOutBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
