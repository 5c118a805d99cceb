// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires OpinionFragment's eleven view fields and three click handlers to views in the given root,
 * and clears them in unbind. The material toggle calls the no-argument onClick, while the two
 * choice rows call onClick(View), so two separate handlers must exist on the fragment. unbind may
 * be called only once.
 */
public class OpinionFragment_ViewBinding implements Unbinder {
  private OpinionFragment target;

  /**
   * Stored views exist only so unbind can remove the listeners on the three clickable views.
   */
  private View view2131230871;

  private View view2131230862;

  private View view2131230864;

  @UiThread
  public OpinionFragment_ViewBinding(final OpinionFragment target, View source) {
    this.target = target;

    View view;
    // The material toggle is bound both as a TextView field and as a click target; a missing id or
    // wrong type throws IllegalStateException during binding.
    view = Utils.findRequiredView(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial' and method 'onClick'");
    target.tvOpenCloseMaterial = Utils.castView(view, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    view2131230871 = view;
    // The debounced listener ignores quick repeat taps, and this one calls onClick without the
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The right and wrong choice rows share onClick(View), which receives the tapped row to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.ll_choice_right, "field 'llChoiceRight' and method 'onClick'");
    target.llChoiceRight = Utils.castView(view, R.id.ll_choice_right, "field 'llChoiceRight'", LinearLayout.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_error, "field 'llChoiceError' and method 'onClick'");
    target.llChoiceError = Utils.castView(view, R.id.ll_choice_error, "field 'llChoiceError'", LinearLayout.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFragment target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenCloseMaterial = null;
    target.ivMaterial = null;
    target.rlMaterial = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.ivRight = null;
    target.llChoiceRight = null;
    target.ivError = null;
    target.llChoiceError = null;
    target.tvQuestionTitle = null;
    target.viewMaterialLine = null;

    // Removing the three listeners drops the closures that still point at the fragment.
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
