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

/**
 * Binds NoviceGuideActivity by looking up headTitle under the source view. The back view and the
 * guide button each get a debounced listener that passes the clicked view into the activity's
 * single onClick, which tells them apart by id. Each clicked view is held in its own field so that
 * unbind can detach each listener. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
public class NoviceGuideActivity_ViewBinding implements Unbinder {
  private NoviceGuideActivity target;

  private View view2131230904;

  private View view2131230828;

  @UiThread
  public NoviceGuideActivity_ViewBinding(NoviceGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoviceGuideActivity_ViewBinding(final NoviceGuideActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0 on because onClick switches on the view's id to choose between going back and
        // confirming the guide.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guide_know, "method 'onClick'");
    view2131230828 = view;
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
    NoviceGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;

    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
  }
}
