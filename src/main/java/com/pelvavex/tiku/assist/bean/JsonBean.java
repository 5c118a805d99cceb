/*
 * Orders entries by one uppercase letter taken from provice_name: compareTo compares the
 * single-letter Strings that getPinyin returns. Entries that share a letter compare equal, so
 * their order after a sort depends on the sort used; Collections.sort is stable and keeps their
 * input order.
 */
package com.pelvavex.tiku.assist.bean;

import com.pelvavex.tiku.assist.utils.PinYinUtil;

public class JsonBean implements Comparable<JsonBean> {

    private String provice_id;
    private String provice_name;
    private String pinyin;



    /**
     * The characters 长 and 重 map to "C" and 厦 to "X"; each has more than one common reading, so
     * the letter is fixed here rather than taken from PinYinUtil. Any other name takes the first
     * character of PinYinUtil.getPinYin, uppercased. provice_name must be non-null and non-empty
     * or substring throws. Only this else branch writes the pinyin field, and the method returns
     * s, not the field.
     */
    public String getPinyin() {
        String s;
        if (provice_name.substring(0, 1).equals("长") || provice_name.substring(0, 1).equals("重")) {
            s = "C";
        } else if (provice_name.substring(0, 1).equals("厦")) {
            s = "X";
        } else {
            pinyin = PinYinUtil.getPinYin(provice_name).substring(0, 1).toUpperCase();
            s=pinyin;
        }
        return s;
    }

    public String getProvice_id() {
        return provice_id;
    }

    public void setProvice_id(String provice_id) {
        this.provice_id = provice_id;
    }

    public String getProvice_name() {
        return provice_name;
    }

    public void setProvice_name(String provice_name) {
        this.provice_name = provice_name;
    }

    @Override
    public int compareTo(JsonBean another) {
        return this.getPinyin().compareTo(another.getPinyin());
    }

}
