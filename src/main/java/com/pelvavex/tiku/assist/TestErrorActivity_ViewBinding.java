// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TestErrorActivity's description input, submit label, counter and six pairs of error label
 * and icon. Clicks from the submit label, the back icon and the six error rows ll_error0 to
 * ll_error5 all go to one onClick.
 */
public class TestErrorActivity_ViewBinding implements Unbinder {
  private TestErrorActivity target;

  /**
   * Each stored view field keeps one click source so unbind can detach it; eight are stored, one
   * per listener attached below.
   */
  private View view2131230840;

  private View view2131230839;

  private View view2131230841;

  private View view2131230844;

  private View view2131230847;

  private View view2131230850;

  private View view2131230853;

  private View view2131230856;

  @UiThread
  public TestErrorActivity_ViewBinding(TestErrorActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestErrorActivity_ViewBinding(final TestErrorActivity target, View source) {
    // target is stored before any lookup, so it is already set if a required lookup below throws.
    this.target = target;

    View view;
    // et_describe is bound as a field only; no click is wired for it.
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // tv_head_submit serves both as the tvHeadSubmit field and as a click source, so one lookup
    // covers both.
    view = Utils.findRequiredView(source, R.id.tv_head_submit, "field 'tvHeadSubmit' and method 'onClick'");
    target.tvHeadSubmit = Utils.castView(view, R.id.tv_head_submit, "field 'tvHeadSubmit'", TextView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The twelve label and icon fields are plain lookups with no listener; every one is required,
    // so the layout must contain all six labels and all six icons.
    target.tvError0 = Utils.findRequiredViewAsType(source, R.id.tv_error0, "field 'tvError0'", TextView.class);
    target.tvError1 = Utils.findRequiredViewAsType(source, R.id.tv_error1, "field 'tvError1'", TextView.class);
    target.tvError2 = Utils.findRequiredViewAsType(source, R.id.tv_error2, "field 'tvError2'", TextView.class);
    target.tvError3 = Utils.findRequiredViewAsType(source, R.id.tv_error3, "field 'tvError3'", TextView.class);
    target.tvError4 = Utils.findRequiredViewAsType(source, R.id.tv_error4, "field 'tvError4'", TextView.class);
    target.ivError0 = Utils.findRequiredViewAsType(source, R.id.iv_error0, "field 'ivError0'", ImageView.class);
    target.ivError1 = Utils.findRequiredViewAsType(source, R.id.iv_error1, "field 'ivError1'", ImageView.class);
    target.ivError2 = Utils.findRequiredViewAsType(source, R.id.iv_error2, "field 'ivError2'", ImageView.class);
    target.ivError3 = Utils.findRequiredViewAsType(source, R.id.iv_error3, "field 'ivError3'", ImageView.class);
    target.ivError4 = Utils.findRequiredViewAsType(source, R.id.iv_error4, "field 'ivError4'", ImageView.class);
    target.tvError5 = Utils.findRequiredViewAsType(source, R.id.tv_error5, "field 'tvError5'", TextView.class);
    target.ivError5 = Utils.findRequiredViewAsType(source, R.id.iv_error5, "field 'ivError5'", ImageView.class);
    // The back icon has no field; its only reference is the stored view used by unbind.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All eight listeners call the same onClick with the clicked view, and that view is the only
    // thing that tells the rows, the submit label and the back icon apart.
    view = Utils.findRequiredView(source, R.id.ll_error0, "method 'onClick'");
    view2131230841 = view;
    // As with the others, the debouncing listener drops a fast second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error1, "method 'onClick'");
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error2, "method 'onClick'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error3, "method 'onClick'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error4, "method 'onClick'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error5, "method 'onClick'");
    view2131230856 = view;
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
    TestErrorActivity target = this.target;
    // Throws on a repeated call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen activity fields are nulled so the activity keeps no view after unbind.
    target.etDescribe = null;
    target.tvHeadSubmit = null;
    target.tvNum = null;
    target.tvError0 = null;
    target.tvError1 = null;
    target.tvError2 = null;
    target.tvError3 = null;
    target.tvError4 = null;
    target.ivError0 = null;
    target.ivError1 = null;
    target.ivError2 = null;
    target.ivError3 = null;
    target.ivError4 = null;
    target.tvError5 = null;
    target.ivError5 = null;

    // Each of the eight listeners is removed before its view reference is dropped; each listener
    // holds target, so leaving one would keep the activity reachable from that view.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
  }
}
