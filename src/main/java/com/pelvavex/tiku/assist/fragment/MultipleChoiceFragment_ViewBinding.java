/*
 * Binds the views of a multiple-choice question layout to fields of a MultipleChoiceFragment and
 * wires one click, then clears them again on unbind. The constructor finds each view by id in the
 * source view, and Utils throws an exception naming the field if a required view is missing or has
 * the wrong type. The tv_open_close_material view is kept both as a field and as the click source,
 * and a debounced listener forwards its clicks to the fragment's no-argument onClick. unbind may
 * run only once.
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

public class MultipleChoiceFragment_ViewBinding implements Unbinder {
  private MultipleChoiceFragment target;

  /**
   * Holds the tv_open_close_material view so that unbind can remove its listener.
   */
  private View llOpenCloseMaterialView;

  @UiThread
  public MultipleChoiceFragment_ViewBinding(final MultipleChoiceFragment target, View source) {
    this.target = target;

    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open_close_material, "method 'onClick'");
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
    MultipleChoiceFragment target = this.target;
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

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // fragment through it.
    llOpenCloseMaterialView.setOnClickListener(null);
    llOpenCloseMaterialView = null;
  }
}
