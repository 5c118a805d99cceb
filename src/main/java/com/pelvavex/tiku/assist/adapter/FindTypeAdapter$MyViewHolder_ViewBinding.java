// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvavex.tiku.assist.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the three row views of FindTypeAdapter.MyViewHolder from the inflated item;
 * ButterKnife.bind in the holder's constructor creates it.
 */
public class FindTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FindTypeAdapter.MyViewHolder target;

  /**
   * There is no click wiring here: the row listener is set in onBindViewHolder, so the only root
   * needed is the item view passed in.
   */
  @UiThread
  public FindTypeAdapter$MyViewHolder_ViewBinding(FindTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTypeAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's view references.
    target.llType = null;
    target.ivType = null;
    target.tvType = null;
  }
}
