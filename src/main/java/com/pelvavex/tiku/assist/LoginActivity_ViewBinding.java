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
 * Connects LoginActivity to its layout. Six views become fields on the activity. Nine views get a
 * listener that passes the clicked view to onViewClicked. unbind reverses both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of the nine view fields holds one clickable view, so unbind can detach its listener.
   */
  private View view2131230809;

  private View view2131230811;

  private View view2131230812;

  private View view2131230813;

  private View view2131230843;

  private View view2131230814;

  private View view2131230815;

  private View view2131230817;

  private View view2131230816;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // inputPwd and inputPhone are plain fields with no click handling.
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.inputPwd, "field 'inputPwd'", EditText.class);
    // clearPhone is both a field and a click target. findRequiredView fails if the view is
    // missing, and castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.clearPhone, "field 'clearPhone' and method 'onViewClicked'");
    target.clearPhone = Utils.castView(view, R.id.clearPhone, "field 'clearPhone'", ImageView.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked with the clicked view, so that method has
        // to switch on the view id.
        target.onViewClicked(p0);
      }
    });
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearPwd, "field 'clearPwd' and method 'onViewClicked'");
    // clearPwd, eyePwd and immediateLogin follow the same field-plus-click pattern as clearPhone,
    // each with its own type check.
    target.clearPwd = Utils.castView(view, R.id.clearPwd, "field 'clearPwd'", ImageView.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyePwd, "field 'eyePwd' and method 'onViewClicked'");
    target.eyePwd = Utils.castView(view, R.id.eyePwd, "field 'eyePwd'", ImageView.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediateLogin, "field 'immediateLogin' and method 'onViewClicked'");
    target.immediateLogin = Utils.castView(view, R.id.immediateLogin, "field 'immediateLogin'", Button.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headBack, immediateRegister, retrievePwd, sms_login and tv_login are only click targets and
    // get no field on the activity.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediateRegister, "method 'onViewClicked'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrievePwd, "method 'onViewClicked'");
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login, "method 'onViewClicked'");
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131230816 = view;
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
    LoginActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six bound fields are cleared. The five click-only views were never assigned to the
    // activity.
    target.inputPwd = null;
    target.clearPhone = null;
    target.inputPhone = null;
    target.clearPwd = null;
    target.eyePwd = null;
    target.immediateLogin = null;

    // Each of the nine listeners is removed before its reference is dropped.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
