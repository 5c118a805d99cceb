/*
 * Converts a string to pinyin one character at a time with pinyin4j, in lowercase and without tone
 * marks, and keeps any character it cannot convert.
 */
package com.pelvavex.tiku.assist.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音(小写、不带声调)，非汉字原样保留
 */
public class PinYinUtil {

    public static String getPinYin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // text must not be null; an empty string gives an empty result.
        for (char c : text.toCharArray()) {
            try {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // For a character with several readings, only the first is used. pinyin4j returns
                // null for a character that is not Chinese, so such a character is copied
                // unchanged; for example, "A1" stays "A1".
                sb.append(pinyins != null ? pinyins[0] : String.valueOf(c));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
