// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.assist.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires FindFragment's seven view fields and one click handler to views found in the given root,
 * and clears them in unbind. unbind runs at most once after the constructor.
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind can detach the listener from the tv_refresh view, which has no fragment
   * field.
   */
  private View view2131230849;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so each of these layout views must exist with the stated class.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvHeadname = Utils.findRequiredViewAsType(source, R.id.tv_headname, "field 'tvHeadname'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    view2131230849 = view;
    // The debounced listener ignores rapid repeat taps and calls the no-argument onViewClicked, so
    // the fragment does not learn which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.llNoNet = null;
    target.banner = null;
    target.tvHeadname = null;
    target.recycleView = null;
    target.refresh = null;
    target.rvType = null;

    // Detaching the listener drops the closure that still refers to the fragment.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
