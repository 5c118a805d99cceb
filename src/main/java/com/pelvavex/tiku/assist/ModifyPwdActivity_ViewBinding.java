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
 * Fills the title and the three password fields on ModifyPwdActivity. It sends headBack and
 * confirmModify clicks to onViewClicked with the clicked view.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Each of the two view fields holds one clickable view, kept so unbind can detach its listener.
   */
  private View view2131230859;

  private View view2131230823;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the view is missing or has the wrong type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.inputOldPwd = Utils.findRequiredViewAsType(source, R.id.inputOldPwd, "field 'inputOldPwd'", EditText.class);
    target.inputNewPwd = Utils.findRequiredViewAsType(source, R.id.inputNewPwd, "field 'inputNewPwd'", EditText.class);
    target.inputConfirmPwd = Utils.findRequiredViewAsType(source, R.id.inputConfirmPwd, "field 'inputConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131230859 = view;
    // Both buttons share one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmModify, "method 'onViewClicked'");
    view2131230823 = view;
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
    ModifyPwdActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four bound fields are cleared, so the activity stops referencing its views.
    target.headTitle = null;
    target.inputOldPwd = null;
    target.inputNewPwd = null;
    target.inputConfirmPwd = null;

    // Both listeners are removed before the references are cleared.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
