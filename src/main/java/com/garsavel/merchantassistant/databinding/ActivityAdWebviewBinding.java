/*
 * Binds the views of the activity_ad_webview layout to typed fields. inflate creates the layout
 * and hands its root to bind, which looks up the image view, the included title bar and the web
 * view, and throws if any of them is absent. A returned instance therefore always holds non-null
 * views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAdWebviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SubsamplingScaleImageView iv;

  /**
   * The included title bar is held as its own binding object, not as a raw view.
   */
  public final TitleBar1Binding top;

  public final WebView webView;

  private ActivityAdWebviewBinding(LinearLayout rootView,
      SubsamplingScaleImageView iv, TitleBar1Binding top,
      WebView webView) {
    this.rootView = rootView;
    this.iv = iv;
    this.top = top;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAdWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAdWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent.
    // Attaching happens separately through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAdWebviewBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup records its id before the null check. A break therefore leaves id naming the
    // view that was missing, and control skips the return and reaches the throw.
    missingId: {
      id = R.ViewIds.iv;
      SubsamplingScaleImageView iv = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.ViewIds.webView);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAdWebviewBinding((LinearLayout) rootView, iv, binding_top, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
