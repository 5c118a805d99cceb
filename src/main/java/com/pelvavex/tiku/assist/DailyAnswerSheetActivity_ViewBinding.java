// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.tiku.assist.view.MyScrollView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the answer sheet's six view fields and four clickable views. All four clicks go to the
 * single onClick(View), which tells them apart by the view it is passed.
 */
public class DailyAnswerSheetActivity_ViewBinding implements Unbinder {
  private DailyAnswerSheetActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can detach exactly the listeners set
   * here.
   */
  private View view2131230810;

  private View view2131230808;

  private View view2131230816;

  private View view2131230815;

  @UiThread
  public DailyAnswerSheetActivity_ViewBinding(DailyAnswerSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyAnswerSheetActivity_ViewBinding(final DailyAnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    // headRight is both a field and a click target. It is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.headRight, "field 'headRight' and method 'onClick'");
    // castView throws if the found view is not a TextView, and the message names headRight.
    target.headRight = Utils.castView(view, R.id.headRight, "field 'headRight'", TextView.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView_ll = Utils.findRequiredViewAsType(source, R.id.recycleView_ll, "field 'recycleView_ll'", LinearLayout.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    target.tvSubmitContent = Utils.findRequiredViewAsType(source, R.id.tv_submit_content, "field 'tvSubmitContent'", TextView.class);
    // The view under this id must be the app's MyScrollView; any other type makes binding throw.
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", MyScrollView.class);
    // The back, submit and cancel buttons have no fields. They are looked up only to attach
    // listeners, but they must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131230816 = view;
    // Submit and cancel share the same debounced path into onClick, so a double tap on submit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_submit, "method 'onClick'");
    view2131230815 = view;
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
    DailyAnswerSheetActivity target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set back to null, so later access through the activity finds null rather
    // than the old views.
    target.headRight = null;
    target.tvTitle = null;
    target.recycleView_ll = null;
    target.rlSubmit = null;
    target.tvSubmitContent = null;
    target.myscrollview = null;

    // Removing the listeners stops the old views from calling back into the activity once it is
    // unbound.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
