/*
 * Groups three independent parts, a RefreshSubjectDataBean, a RefreshsubjectDailypaperBean and a
 * list of RefreshSubjectSpecialBean; each is set and read on its own, and any of them may be null.
 */
package com.pelvavex.tiku.assist.bean;

import java.util.List;

public class RefreshSubjectCommonBean {

    private RefreshSubjectDataBean data;
    private RefreshsubjectDailypaperBean dailypaper;
    private List<RefreshSubjectSpecialBean> special;

    public RefreshSubjectDataBean getData() {
        return data;
    }

    public void setData(RefreshSubjectDataBean data) {
        this.data = data;
    }

    public RefreshsubjectDailypaperBean getDailypaper() {
        return dailypaper;
    }

    public void setDailypaper(RefreshsubjectDailypaperBean dailypaper) {
        this.dailypaper = dailypaper;
    }

    public List<RefreshSubjectSpecialBean> getSpecial() {
        return special;
    }

    public void setSpecial(List<RefreshSubjectSpecialBean> special) {
        this.special = special;
    }

    /**
     * Each part is printed through its own toString, so the output depends on those three classes,
     * and a missing part prints as null.
     */
    @Override
    public String toString() {
        return "RefreshSubjectCommonBean{" +
                "data=" + data +
                ", dailypaper=" + dailypaper +
                ", special=" + special +
                '}';
    }
}
