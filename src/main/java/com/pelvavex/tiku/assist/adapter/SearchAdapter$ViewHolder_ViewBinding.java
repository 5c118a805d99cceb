// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvavex.tiku.assist.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns the tvHistory text view of a SearchAdapter.ViewHolder; ButterKnife.bind in the holder's
 * constructor creates it.
 */
public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  /**
   * The row click is wired by onBindViewHolder, so only the field is set here.
   */
  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
  }
}
