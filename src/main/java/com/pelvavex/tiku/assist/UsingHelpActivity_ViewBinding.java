// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds UsingHelpActivity's title, list and common problem row, and routes clicks on headBack and
 * the rl_operation and rl_function rows to one onClick.
 */
public class UsingHelpActivity_ViewBinding implements Unbinder {
  private UsingHelpActivity target;

  private View view2131230904;

  private View view2131230838;

  private View view2131230839;

  @UiThread
  public UsingHelpActivity_ViewBinding(UsingHelpActivity target) {
    // Takes the decor view as root, which holds the layout only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsingHelpActivity_ViewBinding(final UsingHelpActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // rlCommonProblem is bound as a field but gets no listener here.
    target.rlCommonProblem = Utils.findRequiredViewAsType(source, R.id.rlCommonProblem, "field 'rlCommonProblem'", RelativeLayout.class);
    // The three click sources have no fields; the stored views are their only references and exist
    // so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_operation, "method 'onClick'");
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_function, "method 'onClick'");
    view2131230839 = view;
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
    UsingHelpActivity target = this.target;
    // Fails on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three bound fields are cleared; the click views were never assigned to the
    // activity.
    target.headTitle = null;
    target.listView = null;
    target.rlCommonProblem = null;

    // Removing each listener first stops the views from keeping target reachable.
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
  }
}
