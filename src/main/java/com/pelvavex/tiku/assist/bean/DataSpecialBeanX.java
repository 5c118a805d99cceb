/*
 * Pairs a list of DataSpecialBean with three Strings, total, usernum and vip, none of which is
 * parsed or checked.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

public class DataSpecialBeanX {
    // total：总的；usernum：使用量；vip：是否会员，0 是普通用户，1 是会员
    private String total;
    private String usernum;
    /**
     * Compared as text, so only the exact strings "0" and "1" match the values noted above.
     */
    private String vip;
    /**
     * Same element type as the data list in DataOutSpecialBean.
     */
    private List<DataSpecialBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public List<DataSpecialBean> getData() {
        return data;
    }

    public void setData(List<DataSpecialBean> data) {
        this.data = data;
    }
}
