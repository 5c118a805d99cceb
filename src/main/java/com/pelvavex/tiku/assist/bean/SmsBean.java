/*
 * Holds a status flag and the message text. The message field is named infos, not msg as in the
 * other responses here.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 短信验证码/找回密码/修改密码的返回：infos 为提示文字。
 */
public class SmsBean {

    private String flag;
    private String infos;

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
}
