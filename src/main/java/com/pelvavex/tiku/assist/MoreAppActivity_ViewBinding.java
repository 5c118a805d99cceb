// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a MoreAppActivity to its layout. The constructor looks up the title text and the list view
 * and stores them in the activity's fields. It then hooks the back view so that a click calls the
 * activity's onClick, and unbind undoes all of it. The back view is kept in its own field only so
 * that unbind can detach the listener later. The constructor must run first, and unbind may run
 * once: a second call throws IllegalStateException.
 */
public class MoreAppActivity_ViewBinding implements Unbinder {
  private MoreAppActivity target;

  private View view2131230904;

  @UiThread
  public MoreAppActivity_ViewBinding(MoreAppActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppActivity_ViewBinding(final MoreAppActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.lvMoreApp = Utils.findRequiredViewAsType(source, R.id.lv_more_app, "field 'lvMoreApp'", ListView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230904 = view;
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
    MoreAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.lvMoreApp = null;

    view2131230904.setOnClickListener(null);
    view2131230904 = null;
  }
}
