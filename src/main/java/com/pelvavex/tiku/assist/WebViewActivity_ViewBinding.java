// Generated code from Butter Knife. Do not modify!
package com.pelvavex.tiku.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the webView field of WebViewActivity and sends headBack taps to onClick, which finishes
 * the activity.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view2131230892;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is searched, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Required, so a layout without a WebView under this id fails here instead of in initView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131230892 = view;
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
    WebViewActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Detaching the listener lets the activity be released even if the header view lives on.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
  }
}
