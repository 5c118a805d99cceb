// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.view.CircleProgress;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires RefreshSubjectFragment's ten view fields and four click handlers to views in the given
 * root, and clears them in unbind. All four clickable views call onViewClicked(View), which
 * receives the tapped view so it can tell them apart. unbind runs at most once after the
 * constructor.
 */
public class RefreshSubjectFragment_ViewBinding implements Unbinder {
  private RefreshSubjectFragment target;

  /**
   * One stored view for each of the four click-only views, kept only so unbind can remove its
   * listener.
   */
  private View view2131230856;

  private View view2131230857;

  private View view2131230858;

  private View view2131230859;

  @UiThread
  public RefreshSubjectFragment_ViewBinding(final RefreshSubjectFragment target, View source) {
    this.target = target;

    View view;
    // Each of these ten views must exist with the stated class, or findRequiredViewAsType throws
    // IllegalStateException and binding stops.
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circleprogress, "field 'mCircleProgress'", CircleProgress.class);
    target.correctRate = Utils.findRequiredViewAsType(source, R.id.correctRate, "field 'correctRate'", TextView.class);
    target.special = Utils.findRequiredViewAsType(source, R.id.special, "field 'special'", TextView.class);
    target.answerNum = Utils.findRequiredViewAsType(source, R.id.answerNum, "field 'answerNum'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'updateTime'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.cumulativeAnswer = Utils.findRequiredViewAsType(source, R.id.cumulativeAnswer, "field 'cumulativeAnswer'", TextView.class);
    target.rl_rl = Utils.findRequiredViewAsType(source, R.id.rl_rl, "field 'rl_rl'", RelativeLayout.class);
    target.refresh_no_data_ll = Utils.findRequiredViewAsType(source, R.id.refresh_no_data_ll, "field 'refresh_no_data_ll'", LinearLayout.class);
    // The four clickable views get handlers but no fragment fields, so their views are kept only
    // in this class.
    view = Utils.findRequiredView(source, R.id.myError, "method 'onViewClicked'");
    view2131230856 = view;
    // The debounced listener ignores quick repeat taps and passes the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyRecord, "method 'onViewClicked'");
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCollection, "method 'onViewClicked'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dayExercise, "method 'onViewClicked'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshSubjectFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a destroyed layout.
    target.mCircleProgress = null;
    target.correctRate = null;
    target.special = null;
    target.answerNum = null;
    target.updateTime = null;
    target.listView = null;
    target.ranking = null;
    target.cumulativeAnswer = null;
    target.rl_rl = null;
    target.refresh_no_data_ll = null;

    // Each of the four listeners is removed so no click closure keeps the fragment reachable.
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
  }
}
