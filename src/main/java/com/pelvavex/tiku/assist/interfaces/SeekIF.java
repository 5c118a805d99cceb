/*
 * Callback receiving a SeekBean, or one of two no-argument notices.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.SeekBean;

public interface SeekIF {
    void getSeekData(SeekBean bean);
    void noData();
    void noNetwork();
}
