/*
 * A TextView whose setMText passes its text straight to setText, so spans in a Spanned value stay
 * attached.
 */
package com.pelvavex.tiku.assist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示题目、材料、选项和解析的文本，文字中可以带图片（ImageSpan）和图片点击（ClickSpan）
 */
public class MTextView extends TextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置文字，保留其中的 span
     */
    public void setMText(CharSequence text) {
        setText(text);
    }
}
