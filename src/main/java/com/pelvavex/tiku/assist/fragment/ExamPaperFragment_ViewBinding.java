// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.assist.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires ExamPaperFragment's fields and click handlers to views found in the given root, and undoes
 * that wiring in unbind. The constructor must run once before unbind, and unbind may run only
 * once.
 */
public class ExamPaperFragment_ViewBinding implements Unbinder {
  private ExamPaperFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the examType view.
   */
  private View view2131230840;

  private View view2131230845;

  @UiThread
  public ExamPaperFragment_ViewBinding(final ExamPaperFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source, and
    // castView throws the same when the view is not a TextView, so a layout mismatch fails at
    // binding time.
    view = Utils.findRequiredView(source, R.id.examType, "field 'examType' and method 'onViewClicked'");
    target.examType = Utils.castView(view, R.id.examType, "field 'examType'", TextView.class);
    view2131230840 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these fields must exist in the layout with the given type, or binding fails with
    // IllegalStateException.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.no_data_ll = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'no_data_ll'", LinearLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    // reLoad only gets a click handler and no fragment field, so its view is stored here to clear
    // the listener later.
    view = Utils.findRequiredView(source, R.id.reLoad, "method 'onViewClicked'");
    view2131230845 = view;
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
    ExamPaperFragment target = this.target;
    // Nulling target first makes a second unbind call fail instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examType = null;
    target.listView = null;
    target.refresh = null;
    target.no_data_ll = null;
    target.rlData = null;
    target.llNoNet = null;

    // Removing the listeners stops the views from holding the fragment through the click closures
    // after unbind.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
