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
 * Binds RegisterActivity's title and its phone and code inputs to views under the source view.
 * Clicks on the back, get-code and next-step views go to onViewClicked with the clicked view, and
 * the activity picks the action by id. Each clickable view is held in its own field only so that
 * unbind can remove its listener. unbind may run once, and a repeat call throws
 * IllegalStateException.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131230859;

  private View view2131230832;

  private View view2131230833;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content at construction or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "method 'onViewClicked'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStep, "method 'onViewClicked'");
    view2131230833 = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any later call.
    this.target = null;

    target.headTitle = null;
    target.inputPhone = null;
    target.inputCode = null;

    // Removing the listeners drops the views' hold on the activity through the anonymous listener
    // classes.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
