// 替身：com.youth.banner 的翻页动画，只含本项目调用的 Default（普通左右平移）
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** 默认翻页：保持 ViewPager 自身的平移，不加额外变换 */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
