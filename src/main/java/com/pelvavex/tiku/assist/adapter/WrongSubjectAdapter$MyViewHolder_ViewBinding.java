/*
 * Binds the five views of a wrong-subject list item into a MyViewHolder and later clears them. The
 * constructor looks up each view by id under the item's root and assigns it to the holder's field.
 * unbind() nulls the same fields once and refuses a second call.
 */
package com.pelvavex.tiku.assist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.tiku.assist.R;

public class WrongSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WrongSubjectAdapter.MyViewHolder target;

  @UiThread
  public WrongSubjectAdapter$MyViewHolder_ViewBinding(WrongSubjectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must keep all five ids.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_questionNum, "field 'tvQuestionNum'", TextView.class);
    target.rlIntent = Utils.findRequiredViewAsType(source, R.id.rl_intent, "field 'rlIntent'", RelativeLayout.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongSubjectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvQuestionNum = null;
    target.rlIntent = null;
    target.llLook = null;
    target.llReset = null;
  }
}
