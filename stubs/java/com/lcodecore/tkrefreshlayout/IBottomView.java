// 替身：com.lcodecore.tkrefreshlayout 的底部加载视图接口，只含加载更多的底部布局需要的成员
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {

    /** 放进刷新布局底部的视图 */
    View getView();

    /** 上拉过程中，fraction 为已拉出高度与 bottomHeight 之比 */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** 开始加载更多 */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** 松手回弹过程中 */
    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    /** 加载结束 */
    void onFinish();

    /** 回到初始状态 */
    void reset();
}
