// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RetrievePwdSuccessActivity_ViewBinding implements Unbinder {
  private RetrievePwdSuccessActivity target;

  private View view2131230859;

  private View view2131230808;

  @UiThread
  public RetrievePwdSuccessActivity_ViewBinding(RetrievePwdSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwdSuccessActivity_ViewBinding(final RetrievePwdSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.successText = Utils.findRequiredViewAsType(source, R.id.successText, "field 'successText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toLogin, "method 'onViewClicked'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePwdSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.successText = null;

    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
