/*
 * A clickable text span that opens ImageViewSmoothActivity and passes the image source given at
 * construction as the "src" extra.
 */
package com.pelvavex.tiku.assist.view;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelvavex.tiku.assist.ImageViewSmoothActivity;

public class ClickSpan extends ClickableSpan{
    private Context mContext;
    private String src;
    public ClickSpan(Context context, String src){
        mContext = context;
        this.src = src;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(mContext, ImageViewSmoothActivity.class);
        intent.putExtra("src", src);
        mContext.startActivity(intent);
    }
}
