package com.pelvavex.tiku.assist.bean;

/**
 * 成绩单中一个题目的记录，代码中不读取。
 */
public class QListBean {

}
