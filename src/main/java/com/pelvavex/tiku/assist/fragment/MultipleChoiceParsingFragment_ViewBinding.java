/*
 * Binds the views of a multiple-choice answer-review layout to fields of a
 * MultipleChoiceParsingFragment and wires one click, then clears them again on unbind. Beyond the
 * question views, it also binds three more text views for the right answer, the current answer and
 * the parsing text. Each lookup goes through Utils, which throws an exception naming the field if
 * a required view is missing or has the wrong type. The click goes on ll_open_close_material, an
 * id different from the bound tv_open_close_material field, and is forwarded through a debounced
 * listener to the fragment's no-argument onClick.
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

public class MultipleChoiceParsingFragment_ViewBinding implements Unbinder {
  private MultipleChoiceParsingFragment target;

  /**
   * Holds the ll_open_close_material view, not the text view bound to tvOpenCloseMaterial, so that
   * unbind can remove its listener.
   */
  private View llOpenCloseMaterialView;

  @UiThread
  public MultipleChoiceParsingFragment_ViewBinding(final MultipleChoiceParsingFragment target,
      View source) {
    this.target = target;

    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    // These three views are the extra ones beyond the question layout; unbind clears them along
    // with the rest.
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    llOpenCloseMaterialView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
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
    MultipleChoiceParsingFragment target = this.target;
    // A null target means unbind has already run, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMaterial = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.llChoice = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;
    target.tvRightAnswer = null;
    target.tvCurrentAnswer = null;
    target.tvParsing = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // fragment through it.
    llOpenCloseMaterialView.setOnClickListener(null);
    llOpenCloseMaterialView = null;
  }
}
