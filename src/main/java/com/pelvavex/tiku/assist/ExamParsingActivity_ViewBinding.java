// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects ExamParsingActivity to its layout. It fills headTitle and viewpager, sends headBack and
 * headRight clicks to onClick, and unbind undoes all of this.
 */
public class ExamParsingActivity_ViewBinding implements Unbinder {
  private ExamParsingActivity target;

  /**
   * Both header views are kept here because unbind needs them to detach their listeners.
   */
  private View view2131230818;

  private View view2131230820;

  @UiThread
  public ExamParsingActivity_ViewBinding(ExamParsingActivity target) {
    // With no root given, the search for views starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamParsingActivity_ViewBinding(final ExamParsingActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230818 = view;
    // Both header buttons call the same onClick with the clicked view, so onClick must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headRight, "method 'onClick'");
    view2131230820 = view;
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
    ExamParsingActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.viewpager = null;

    // Listeners are removed before the references are dropped, since these fields are the only
    // handle on the views.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
