/*
 * Binds the six views of a SearchAdapter2.ViewHolderContent row to the holder's fields and
 * releases them again. The constructor looks each view up in the row by id and assigns it. unbind
 * nulls every field and may be called once.
 */
package com.pelvavex.tiku.assist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.tiku.assist.R;

public class SearchAdapter2$ViewHolderContent_ViewBinding implements Unbinder {
  private SearchAdapter2.ViewHolderContent target;

  @UiThread
  public SearchAdapter2$ViewHolderContent_ViewBinding(SearchAdapter2.ViewHolderContent target,
      View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the given class and throws
    // IllegalStateException naming the field if the id is not in the row.
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.ivAnswer, "field 'ivAnswer'", ImageView.class);
    target.paperTitle = Utils.findRequiredViewAsType(source, R.id.paperTitle, "field 'paperTitle'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvAnswerNum, "field 'tvAnswerNum'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tvQuestionNum, "field 'tvQuestionNum'", TextView.class);
    target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tvDifficulty, "field 'tvDifficulty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter2.ViewHolderContent target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the holder no longer refers to the row's views.
    target.rlData = null;
    target.ivAnswer = null;
    target.paperTitle = null;
    target.tvAnswerNum = null;
    target.tvQuestionNum = null;
    target.tvDifficulty = null;
  }
}
