/*
 * Shows a centered toast with a custom layout whose text is the constructor argument, and building
 * an instance displays it at once. One static Toast, created on first use, carries every message,
 * so each new message replaces the view on that shared toast instead of stacking a new one.
 */
package com.pelvavex.tiku.assist.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavex.tiku.assist.R;

public class ToastUtil extends Toast {
    public static Toast mToast;
    private View view;
    private TextView toastText;

    public ToastUtil(Context context,String descriptionText) {
        super(context);
        view=LayoutInflater.from(context).inflate(R.layout.my_toast1,null);//获取自定义的toast布局
        toastText=view.findViewById(R.id.toastText);//获取布局中显示文本的对象
        if(context!=null){
            toastText.setText(descriptionText);//显示对应的文本
            if(mToast==null){
                mToast=new Toast(context);//首次调用时创建共用的toast
                mToast.setGravity(Gravity.CENTER,0,0);//设置toast显示时的屏幕位置
            }else{
                mToast.setGravity(Gravity.CENTER,0,0);
            }
            mToast.setView(view);//设置显示自定义形式的toast布局
            mToast.show();

        }
    }

    /**
     * Cancels both this instance and the shared toast, because the visible message is shown
     * through the shared toast, not through this object.
     */
    @Override
    public void cancel() {
        super.cancel();
        if(mToast!=null){
            mToast.cancel();
        }
    }
}
