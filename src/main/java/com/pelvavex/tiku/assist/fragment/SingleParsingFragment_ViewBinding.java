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
 * Binds a SingleParsingFragment to its layout. It looks up the title, material, answer, choice and
 * parsing views inside the source view and assigns them to the fragment's fields. It also routes
 * clicks on the material open/close text to the fragment's onClick. unbind reverses the
 * constructor by nulling every bound field and detaching the listener, and it may run once only.
 * After the first call the target is null, so a repeat throws IllegalStateException.
 */
public class SingleParsingFragment_ViewBinding implements Unbinder {
  private SingleParsingFragment target;

  /**
   * Keeps the view that received the click listener, so unbind can detach it without going through
   * the fragment.
   */
  private View view2131230902;

  @UiThread
  public SingleParsingFragment_ViewBinding(final SingleParsingFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from source or the found view is not of the
    // given class, so a layout missing any of these views fails at construction.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    // Bound without a class, so the field is a plain View.
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    // Found untyped before casting because the raw View is needed again to attach the listener
    // below.
    view = Utils.findRequiredView(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial' and method 'onClick'");
    target.tvOpenCloseMaterial = Utils.castView(view, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    view2131230902 = view;
    // Debouncing ignores a click that arrives while an earlier one is still pending, so rapid taps
    // trigger onClick once.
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
    // Clearing the target first makes a second unbind fail fast on the null check rather than null
    // the fields again.
    SingleParsingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvMaterial = null;
    target.ivMaterial = null;
    target.rlMaterial = null;
    target.tvRightAnswer = null;
    target.tvCurrentAnswer = null;
    target.llChoice = null;
    target.tvParsing = null;
    target.viewMaterialLine = null;
    target.llMaterialContent = null;
    target.tvOpenCloseMaterial = null;

    // The listener is removed through the stored view, since the fragment's tvOpenCloseMaterial
    // was already set to null above.
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
