/*
 * Binds the activity_shu_shuo layout, which holds a ProgressBar, a title bar and a WebView under a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind resolves
 * progressBar, title_bar and webView in that order, turning title_bar into a TitleBar1Binding
 * before the WebView is looked up. A missing ID stops bind at once with a NullPointerException
 * that names that ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityShuShuoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final TitleBar1Binding titleBar;

  public final WebView webView;

  private ActivityShuShuoBinding(ConstraintLayout rootView,
      ProgressBar progressBar, TitleBar1Binding titleBar,
      WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityShuShuoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityShuShuoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shu_shuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs here mix camelCase (progressBar, webView) with snake_case (title_bar); each must match
   * the layout's spelling exactly, or the lookup returns null and bind throws.
   */
  public static ActivityShuShuoBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding bindingTitleBar = TitleBar1Binding.bind(titleBar);

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a prior check, so a root of another class
      // ends in ClassCastException rather than in the missing-view message.
      return new ActivityShuShuoBinding((ConstraintLayout) rootView, progressBar, bindingTitleBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
