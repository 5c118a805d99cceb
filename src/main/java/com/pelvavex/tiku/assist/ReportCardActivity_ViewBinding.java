// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ReportCardActivity's view fields, from the score and time texts to the section container,
 * with views found under the source view. It routes a click on the back view to onClick. Every
 * lookup is required, so the layout must hold each id or construction throws
 * IllegalStateException. unbind nulls the target, each field and the listener in turn, and a
 * second call throws.
 */
public class ReportCardActivity_ViewBinding implements Unbinder {
  private ReportCardActivity target;

  private View view2131230808;

  @UiThread
  public ReportCardActivity_ViewBinding(ReportCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCardActivity_ViewBinding(final ReportCardActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvUsetime = Utils.findRequiredViewAsType(source, R.id.tv_usetime, "field 'tvUsetime'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    // Must be a LinearLayout because the activity adds section rows to it; a view of another type
    // makes the lookup throw.
    target.llBodys = Utils.findRequiredViewAsType(source, R.id.ll_bodys, "field 'llBodys'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick ignores the view it is given and finishes the activity.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat unbind fail the check above.
    this.target = null;

    target.headTitle = null;
    target.tvExamName = null;
    target.tvScore = null;
    target.tvRight = null;
    target.tvUsetime = null;
    target.tvCommitTime = null;
    target.tvAverage = null;
    target.llBodys = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
