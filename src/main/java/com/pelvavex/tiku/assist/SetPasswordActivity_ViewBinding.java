// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the password input and three controls of SetPasswordActivity. Clicks on clearPwd, eyePwd,
 * confirmPwd and headBack all go to the single onViewClicked, which receives the clicked view.
 */
public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view2131230813;

  private View view2131230814;

  private View view2131230826;

  private View view2131230859;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method, so a missing clearPwd view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.clearPwd, "field 'clearPwd' and method 'onViewClicked'");
    target.clearPwd = Utils.castView(view, R.id.clearPwd, "field 'clearPwd'", ImageView.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local variable view is reused for each lookup; the stored fields keep each result.
    view = Utils.findRequiredView(source, R.id.eyePwd, "field 'eyePwd' and method 'onViewClicked'");
    target.eyePwd = Utils.castView(view, R.id.eyePwd, "field 'eyePwd'", ImageView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // inputPwd is bound only as a field; it gets no listener and so no stored view.
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.inputPwd, "field 'inputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmPwd, "field 'confirmPwd' and method 'onViewClicked'");
    target.confirmPwd = Utils.castView(view, R.id.confirmPwd, "field 'confirmPwd'", Button.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headBack has no field in the activity; its view is held only in view2131230859 so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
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
    SetPasswordActivity target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four activity fields are cleared here; headBack never had one.
    target.clearPwd = null;
    target.eyePwd = null;
    target.inputPwd = null;
    target.confirmPwd = null;

    // Each listener is removed before its reference is dropped; otherwise the listeners, which
    // hold target, would keep the activity reachable through the views.
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
  }
}
