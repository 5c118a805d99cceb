// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SettingActivity's header, log out row, cache label and clean row. Clicks on headBack, the
 * log out row, the clean row and the modify password row all go to one onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131230859;

  private View view2131230830;

  private View view2131230827;

  private View view2131230829;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the decor view, so it needs the activity's content view in place first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order, so a missing view stops binding and leaves later fields unset and
   * later listeners unattached.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the headBack field and its listener.
    view = Utils.findRequiredView(source, R.id.headBack, "field 'headBack' and method 'onClick'");
    target.headBack = Utils.castView(view, R.id.headBack, "field 'headBack'", ImageView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_log_out, "field 'rlLogOut' and method 'onClick'");
    target.rlLogOut = Utils.castView(view, R.id.rl_log_out, "field 'rlLogOut'", RelativeLayout.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This class writes cacha_data directly, so the activity field must keep this exact name and
    // stay visible to this package; the same holds for rl_clean_sp.
    target.cacha_data = Utils.findRequiredViewAsType(source, R.id.cacha_data, "field 'cacha_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean_sp, "field 'rl_clean_sp' and method 'onClick'");
    target.rl_clean_sp = Utils.castView(view, R.id.rl_clean_sp, "field 'rl_clean_sp'", RelativeLayout.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_modify_pwd is a click source only; no field receives it.
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onClick'");
    view2131230829 = view;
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
    SettingActivity target = this.target;
    // A second call throws, since the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no view references after unbind.
    target.headBack = null;
    target.headTitle = null;
    target.rlLogOut = null;
    target.cacha_data = null;
    target.rl_clean_sp = null;

    // All four click views lose their listeners, which would otherwise keep target reachable.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
