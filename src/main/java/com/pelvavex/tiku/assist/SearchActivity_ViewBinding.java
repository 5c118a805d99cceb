// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds each view that SearchActivity needs inside the given root and writes it straight into the
 * activity's fields. It also hooks the tvCancel click to onClick; unbind later reverses both
 * steps.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from the tvCancel view, since the activity
   * has no tvCancel field.
   */
  private View view2131230825;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout without these ids fails here rather than later.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llWu = Utils.findRequiredViewAsType(source, R.id.llWu, "field 'llWu'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view2131230825 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on cancel reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvHistory = null;
    target.text1 = null;
    target.llHistory = null;
    target.rvSearch = null;
    target.rlSearch = null;
    target.llWu = null;
    target.lineView = null;
    target.refresh = null;

    // Removing the listener drops the anonymous class that holds target, so the view no longer
    // keeps the activity reachable.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
