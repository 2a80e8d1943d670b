/*
 * Abstract binding type that exposes the layout's WebView and ProgressBar as public final fields,
 * assigned once in the constructor.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppSupportBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final WebView webView;

  /**
   * Takes the web view before the progress bar, and subclasses must pass them in this order.
   */
  protected ActivityAppSupportBinding(Object bindingComponent, View root_, int localFieldCount,
      WebView webView, ProgressBar progressBar) {
    super(bindingComponent, root_, localFieldCount);
    this.webView = webView;
    this.progressBar = progressBar;
  }
}
