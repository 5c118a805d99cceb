/*
 * Connects a FindRecycleAdapter row to its MyViewHolder. The constructor finds the image, the
 * title, time, type and area text views and the clickable container in the row, and stores them in
 * the holder's fields. unbind sets all six fields back to null.
 */
package com.pelvavex.tiku.assist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.tiku.assist.R;

public class FindRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FindRecycleAdapter.MyViewHolder target;

  @UiThread
  public FindRecycleAdapter$MyViewHolder_ViewBinding(FindRecycleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item_find_adapter row lacks the id or the view has another type.
    // The fields are filled in this order, so a failure leaves the later ones unset.
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    target.tvCcontent = Utils.findRequiredViewAsType(source, R.id.tvCcontent, "field 'tvCcontent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.examType = Utils.findRequiredViewAsType(source, R.id.examType, "field 'examType'", TextView.class);
    target.llExamType = Utils.findRequiredViewAsType(source, R.id.llExamType, "field 'llExamType'", RelativeLayout.class);
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecycleAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBank = null;
    target.tvCcontent = null;
    target.tvTime = null;
    target.examType = null;
    target.llExamType = null;
    target.area_tv = null;
  }
}
