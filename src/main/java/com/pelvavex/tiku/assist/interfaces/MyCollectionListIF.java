/*
 * Callback receiving a CollectionListBean, or a no-argument requestError call.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.CollectionListBean;

public interface MyCollectionListIF {
    void setMyCollectionData(CollectionListBean collectionListBean);
    void requestError();
}
