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
 * Finds the views of a SingleChoiceFragment layout inside a given root view, stores them in the
 * fragment's fields, and sends clicks on the material open/close text to the fragment's onClick.
 * The constructor does all the binding. unbind undoes it by nulling the same fields and removing
 * the click listener. unbind works only once: the first call clears the target reference, and a
 * second call throws IllegalStateException.
 */
public class SingleChoiceFragment_ViewBinding implements Unbinder {
  private SingleChoiceFragment target;

  /**
   * Holds the clickable view apart from the fragment field, so unbind can still remove its
   * listener after the target has been cleared.
   */
  private View view2131230871;

  @UiThread
  public SingleChoiceFragment_ViewBinding(final SingleChoiceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // so a layout lacking any of these views fails here, at binding time.
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    // Looked up untyped first because the same View is needed for both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial' and method 'onClick'");
    target.tvOpenCloseMaterial = Utils.castView(view, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    view2131230871 = view;
    // The debouncing listener drops clicks that come in before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    // No type is given, so this field is bound as a plain View.
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a second call sees null and
    // throws instead of running again.
    SingleChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMaterial = null;
    target.llMaterialContent = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;
    target.tvMaterial = null;
    target.llChoice = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;

    // Uses the stored view because the fragment's own field for it was nulled just above.
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
