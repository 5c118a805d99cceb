// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds no fields on GuideActivity. It only sends guide_enter clicks to the target's no-argument
 * onClick.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * The single listener-carrying view, kept for unbind.
   */
  private View view2131230807;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // guide_enter is only a click target, so nothing is assigned onto the activity.
    view = Utils.findRequiredView(source, R.id.guide_enter, "method 'onClick'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No target fields need clearing, so the field itself is checked and nulled. A second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Detaching the listener releases the activity from the guide_enter button.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
