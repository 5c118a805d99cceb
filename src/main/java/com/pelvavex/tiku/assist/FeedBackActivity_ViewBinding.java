// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills headTitle and etFeedback on FeedBackActivity and sends headBack and submit clicks to
 * onClick. unbind undoes all of this.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can detach this listener.
   */
  private View view2131230904;

  private View view2131230808;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230904 = view;
    // Both buttons go to the same onClick with the clicked view, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'onClick'");
    view2131230808 = view;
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
    FeedBackActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.etFeedback = null;

    // Listeners are detached before the view references are dropped.
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
