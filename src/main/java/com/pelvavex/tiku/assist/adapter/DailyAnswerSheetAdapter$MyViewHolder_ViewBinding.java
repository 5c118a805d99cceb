/*
 * Connects a DailyAnswerSheetAdapter row to its holder. The constructor finds the tv_report
 * TextView in the row and stores it in tvReport, and unbind drops that reference again.
 */
package com.pelvavex.tiku.assist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.tiku.assist.R;

public class DailyAnswerSheetAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DailyAnswerSheetAdapter.MyViewHolder target;

  @UiThread
  public DailyAnswerSheetAdapter$MyViewHolder_ViewBinding(DailyAnswerSheetAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception at bind time if the row layout has no tv_report view or that view is
    // not a TextView.
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAnswerSheetAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call clears target before nulling the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
  }
}
