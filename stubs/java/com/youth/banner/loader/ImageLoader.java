// 替身：com.youth.banner 的图片加载器，只含本项目调用的成员；子类负责把图片装进 ImageView
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** 把 path 指的图片显示到 imageView 上 */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** 为每张图建一个 ImageView，子类可改 */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
