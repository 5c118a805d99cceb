/*
 * Holds the user fields returned by login: phone number, avatar address and user id, all as
 * strings.
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 登录返回的 data：手机号、头像地址、用户 id。
 */
public class LoginDataBean {

    private String phone;
    private String head_portrait;
    private String user_id;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Prints all three fields. A null field appears as the word null, because string
        // concatenation turns null into that text.
        return "LoginDataBean{" +
                "phone='" + phone + '\'' +
                ", head_portrait='" + head_portrait + '\'' +
                ", user_id='" + user_id + '\'' +
                '}';
    }
}
