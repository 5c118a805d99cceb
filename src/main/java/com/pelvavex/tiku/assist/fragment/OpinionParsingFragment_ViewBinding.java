/*
 * Binds fourteen views of the fragment's layout into fields of the target fragment by resource ID
 * and routes clicks on the material open/close row to the fragment's onClick. The constructor
 * performs every lookup at once, and unbind later nulls the same fields and detaches the click
 * listener. Calls must come in order: construct once, then unbind once, because a second unbind
 * finds the target already cleared and throws. Fields holding the fragment and the clickable row
 * let unbind undo exactly what the constructor set up.
 */
package com.pelvavex.tiku.assist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.view.MTextView;

public class OpinionParsingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private OpinionParsingFragment target;

  /**
   * Kept only so unbind can remove the click listener it attached; the fragment has no field for
   * this row.
   */
  private View llOpenCloseMaterial;

  @UiThread
  public OpinionParsingFragment_ViewBinding(final OpinionParsingFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent from the inflated layout or the view is not
    // of the given class; the quoted string names the field in that error message.
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_user_answer, "field 'tvUserAnswer'", TextView.class);
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llChoiceRight = Utils.findRequiredViewAsType(source, R.id.ll_choice_right, "field 'llChoiceRight'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.llChoiceError = Utils.findRequiredViewAsType(source, R.id.ll_choice_error, "field 'llChoiceError'", LinearLayout.class);
    // The description names the bound method rather than a field, so a missing row is reported
    // against onClick.
    View view = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    llOpenCloseMaterial = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps toggles the material
    // once.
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
    OpinionParsingFragment target = this.target;
    // A second unbind, or one after a failed construction, fails fast here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the fragment even while the
    // nulling below runs.
    this.target = null;

    target.tvParsing = null;
    target.tvRightAnswer = null;
    target.tvUserAnswer = null;
    target.ivMaterial = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;
    target.ivRight = null;
    target.llChoiceRight = null;
    target.ivError = null;
    target.llChoiceError = null;

    // The anonymous listener captured the fragment, so removing it releases that reference from
    // the view.
    llOpenCloseMaterial.setOnClickListener(null);
    llOpenCloseMaterial = null;
  }
}
