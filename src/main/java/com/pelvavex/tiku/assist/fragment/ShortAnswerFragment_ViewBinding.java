/*
 * Binds the answer fragment to its layout: the constructor looks up each annotated view by id and
 * assigns it to the matching fragment field, and it routes clicks on the material toggle row to
 * the fragment's onClick. unbind reverses this, clearing the fields and the listener. The
 * constructor must run before the fragment uses its views, and unbind may be called only once.
 */
package com.pelvavex.tiku.assist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.tiku.assist.R;
import com.pelvavex.tiku.assist.view.MTextView;

public class ShortAnswerFragment_ViewBinding implements Unbinder {
  private ShortAnswerFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View llOpenCloseMaterialView;

  @UiThread
  public ShortAnswerFragment_ViewBinding(final ShortAnswerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the string
    // names the field in that error.
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    llOpenCloseMaterialView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap toggles the material
    // panel only once.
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
    ShortAnswerFragment target = this.target;
    // Clearing target first makes a second call fail with this exception instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMaterial = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;
    target.etDescribe = null;
    target.llRoot = null;

    // Removing the listener drops the reference to the fragment that the click handler holds.
    llOpenCloseMaterialView.setOnClickListener(null);
    llOpenCloseMaterialView = null;
  }
}
