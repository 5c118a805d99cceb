// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects MyWrongSubjectActivity's headTitle and recycleView fields to views found under the
 * given source view. It routes clicks on the back view to the activity's onClick, which finishes
 * it. The listener is a DebouncingOnClickListener, which drops a click that follows another too
 * closely. unbind clears the target, nulls both fields and removes the listener; after that the
 * binding is spent and a second unbind throws IllegalStateException.
 */
public class MyWrongSubjectActivity_ViewBinding implements Unbinder {
  private MyWrongSubjectActivity target;

  private View view2131230818;

  @UiThread
  public MyWrongSubjectActivity_ViewBinding(MyWrongSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWrongSubjectActivity_ViewBinding(final MyWrongSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230818 = view;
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
    MyWrongSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.headTitle = null;
    target.recycleView = null;

    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
