/*
 * Wraps a Dialog that shows a loading layout on a transparent background with one message line.
 * The one-argument constructor shows a default message and lets the user cancel. The two-argument
 * one shows the given text and cannot be cancelled. showDialog and dismissDialog check the showing
 * state, so repeated calls do nothing.
 */
package com.pelvavex.tiku.assist.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelvavex.tiku.assist.R;

public class MyProgressDialog {

  private Dialog mDialog;
  private TextView msg;

  public MyProgressDialog(Context context){
    mDialog = new Dialog(context, R.style.progress_dialog);
    // The content view must be set before findViewById below, or loadingMsg would not be found.
    mDialog.setContentView(R.layout.my_progress_dialog);
    mDialog.setCancelable(true);
    mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    msg = (TextView) mDialog.findViewById(R.id.loadingMsg);
    msg.setText("正在加载中...");
  }
  public MyProgressDialog(Context context,String loadingMsg){
    mDialog = new Dialog(context, R.style.progress_dialog);
    mDialog.setContentView(R.layout.my_progress_dialog);
    mDialog.setCancelable(false);
    mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    msg = (TextView) mDialog.findViewById(R.id.loadingMsg);
    msg.setText(loadingMsg);
  }
  /**
   * Changes the text even while the dialog is showing.
   */
  public void setMsg(String text){
    msg.setText(text);
  }

  public void showDialog(){
    if(mDialog!=null&&!mDialog.isShowing()){
      mDialog.show();
    }
  }
  public void dismissDialog(){
    if(mDialog!=null&&mDialog.isShowing()){
      mDialog.dismiss();
    }
  }
}
