/*
 * Top-level holder that pairs a flag and an infos String with one nested LoginDataBean, plus a
 * toString that prints all three.
 */
package com.pelvavex.tiku.assist.bean;

public class LoginBean {

    private String flag;
    private String infos;
    private LoginDataBean data;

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

    public LoginDataBean getData() {
        return data;
    }

    public void setData(LoginDataBean data) {
        this.data = data;
    }

    /**
     * data is appended through its own toString, so how the nested part looks depends on
     * LoginDataBean; a null data prints as null.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
