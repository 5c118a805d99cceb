/*
 * Receives the feedback submission result as a CollectBean, or a call to requestError on failure.
 */
package com.pelvavex.tiku.assist.interfaces;

import com.pelvavex.tiku.assist.bean.CollectBean;

/**
 * 意见反馈提交结果回调
 */
public interface FeedBackIF {
    void setFeedBackData(CollectBean feedBean);

    void requestError();
}
