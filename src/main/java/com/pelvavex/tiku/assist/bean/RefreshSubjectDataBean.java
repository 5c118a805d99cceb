/*
 * Holds practice statistics as strings, so a percentage or rank must be parsed before comparing.
 * As text, "9" sorts after "10".
 */
package com.pelvavex.tiku.assist.bean;

/**
 * 刷题统计：正确率（百分数字符串）、排名、累计答题数。
 */
public class RefreshSubjectDataBean {

    private String accuracy;
    private String rank;
    private String total;

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
