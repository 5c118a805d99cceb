// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.tiku.assist.view.QuickIndex;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelectCityActivity's header, city label, quick index, toast word and list views, and
 * routes headBack clicks to onClick.
 */
public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View view2131230892;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // headBack is both a field and a click source, so one lookup serves both: castView checks its
    // type and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.headBack, "field 'headBack' and method 'onClick'");
    target.headBack = Utils.castView(view, R.id.headBack, "field 'headBack'", ImageView.class);
    // Kept so unbind can detach the listener after the headBack field is already null.
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.currentCity, "field 'currentCity'", TextView.class);
    // QuickIndex is the app's own view type; the cast fails if the layout uses another class for
    // this id.
    target.quickIndex = Utils.findRequiredViewAsType(source, R.id.quickIndex, "field 'quickIndex'", QuickIndex.class);
    target.toastWord = Utils.findRequiredViewAsType(source, R.id.toastWord, "field 'toastWord'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.currentCity = null;
    target.quickIndex = null;
    target.toastWord = null;
    target.recycleView = null;

    // Detaches the listener before dropping the reference.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
  }
}
