/*
 * Connects ErrorKnowledgeActivity's three view fields and its back-button click to views found
 * under a root, using ButterKnife helpers. The one-argument constructor uses the window's decor
 * view as that root. unbind clears the fields and the click listener, and a second call throws.
 */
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

public class ErrorKnowledgeActivity_ViewBinding implements Unbinder {
  private ErrorKnowledgeActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131493090;

  @UiThread
  public ErrorKnowledgeActivity_ViewBinding(ErrorKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorKnowledgeActivity_ViewBinding(final ErrorKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadSubmitError = Utils.findRequiredViewAsType(source, R.id.iv_head_submit_error, "field 'ivHeadSubmitError'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view2131493090 = view;
    // Quick repeat clicks are collapsed by DebouncingOnClickListener before onClick runs.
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
    ErrorKnowledgeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.ivHeadSubmitError = null;
    target.recycleView = null;

    view2131493090.setOnClickListener(null);
    view2131493090 = null;
  }
}
