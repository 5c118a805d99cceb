/*
 * Callback delivering a CityDataBean, plus a no-argument CityNoDataOrNoNet notification.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.CityDataBean;

public interface CityNameIf {
    void getCityNameData(CityDataBean cityDataBean);

    void CityNoDataOrNoNet();
}
