// 替身：com.youth.banner 的轮播图点击监听，只含本项目调用的成员
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position：被点的是第几张图（从 0 开始，与 setImages 的顺序一致） */
    void OnBannerClick(int position);
}
