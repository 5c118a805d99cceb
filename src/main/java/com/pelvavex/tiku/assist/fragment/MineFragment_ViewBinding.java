// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.view.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires MineFragment's four view fields and seven click handlers to views in the given root, and
 * clears them in unbind. All seven clickable views report to the same onClick(View), which has to
 * tell them apart by the view it receives. unbind runs at most once after the constructor.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One stored view per clickable row, kept only so unbind can remove each listener; three of the
   * seven rows also fill or feed fragment fields.
   */
  private View view2131230843;

  private View view2131230846;

  private View view2131230851;

  private View view2131230847;

  private View view2131230848;

  private View view2131230849;

  private View view2131230850;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if rl_userPhoto is missing, and castView
    // throws the same if it is not a RelativeLayout; the same view then serves as both field and
    // click target.
    view = Utils.findRequiredView(source, R.id.rl_userPhoto, "field 'rlUserPhoto' and method 'onClick'");
    target.rlUserPhoto = Utils.castView(view, R.id.rl_userPhoto, "field 'rlUserPhoto'", RelativeLayout.class);
    view2131230843 = view;
    // The debounced listener ignores taps in quick succession and passes the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.userPhoto, "field 'userPhoto'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows from here on get click handlers but no fragment fields, so their views live only in
    // this class.
    view = Utils.findRequiredView(source, R.id.rl_about_yt, "method 'onClick'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_using_help, "method 'onClick'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeedBack, "method 'onClick'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moreApp, "method 'onClick'");
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    view2131230850 = view;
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
    MineFragment target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four bound fields are nulled; the click-only rows have no fragment field to clear.
    target.rlUserPhoto = null;
    target.userPhoto = null;
    target.userName = null;
    target.rlMore = null;

    // Every one of the seven listeners is removed so no row keeps a closure that points at the
    // fragment.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
