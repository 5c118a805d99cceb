/*
 * Callback receiving two FindAdBean results and one FindArticleBean through separate methods, plus
 * a shared no-argument requestError.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.FindAdBean;
import com.pelvavex.tiku.assist.bean.FindArticleBean;

public interface FindAdIF {
    void setFindAdData(FindAdBean findAdBean);
    void setFindArticleData(FindArticleBean findArticleBean);
    void setFindColumnData(FindAdBean findAdBean);
    void requestError();

}
