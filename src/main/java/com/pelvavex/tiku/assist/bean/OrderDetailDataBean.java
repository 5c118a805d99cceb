package com.pelvavex.tiku.assist.bean;

/**
 * 订单详情返回的 data，代码中不读取。
 */
public class OrderDetailDataBean {

}
