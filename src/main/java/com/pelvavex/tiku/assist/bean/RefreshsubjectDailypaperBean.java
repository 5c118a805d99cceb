/*
 * Holds three String values, testpaperid, total and rname, each with a plain getter and setter and
 * no checks.
 */
package com.pelvavex.tiku.assist.bean;

public class RefreshsubjectDailypaperBean {

    private String testpaperid;
    /**
     * total is kept as a String; nothing here parses it or checks that it is numeric.
     */
    private String total;
    private String rname;

    public String getTestpaperid() {
        return testpaperid;
    }

    public void setTestpaperid(String testpaperid) {
        this.testpaperid = testpaperid;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "RefreshsubjectDailypaperBean{" +
                "testpaperid='" + testpaperid + '\'' +
                ", total='" + total + '\'' +
                ", rname='" + rname + '\'' +
                '}';
    }
}
