// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six TextView fields and routes the back and start buttons to the one onClick(View), which
 * switches on the view id.
 */
public class ExamPaperInfoActivity_ViewBinding implements Unbinder {
  private ExamPaperInfoActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can detach the listener placed on it.
   */
  private View view2131230892;

  private View view2131230812;

  @UiThread
  public ExamPaperInfoActivity_ViewBinding(ExamPaperInfoActivity target) {
    // Looks up views from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPaperInfoActivity_ViewBinding(final ExamPaperInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tvPaperName, "field 'tvPaperName'", TextView.class);
    target.tvPaperNum = Utils.findRequiredViewAsType(source, R.id.tvPaperNum, "field 'tvPaperNum'", TextView.class);
    target.tvPaperProt = Utils.findRequiredViewAsType(source, R.id.tvPaperProt, "field 'tvPaperProt'", TextView.class);
    target.tvPaperInfo = Utils.findRequiredViewAsType(source, R.id.tvPaperInfo, "field 'tvPaperInfo'", TextView.class);
    target.tvAnswerTotal = Utils.findRequiredViewAsType(source, R.id.tvAnswerTotal, "field 'tvAnswerTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230892 = view;
    // Taps are debounced, so a quick double tap on back runs finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStart, "method 'onClick'");
    view2131230812 = view;
    // Start is debounced too, so a double tap opens the practice page once, not twice.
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
    ExamPaperInfoActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The six text fields are reset to null so the activity no longer points at the old views.
    target.headTitle = null;
    target.tvPaperName = null;
    target.tvPaperNum = null;
    target.tvPaperProt = null;
    target.tvPaperInfo = null;
    target.tvAnswerTotal = null;

    // Listeners are removed before the references are dropped, so the old buttons cannot reach
    // onClick afterwards.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
