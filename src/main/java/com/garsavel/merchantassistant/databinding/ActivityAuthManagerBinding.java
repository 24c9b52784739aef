/*
 * Wraps the activity_auth_manager layout in a typed holder: a search input, a list, a title bar
 * and four text views. inflate builds the view tree and hands its root to bind. bind finds seven
 * children in order, wraps the title bar in TitleBar1Binding and throws on the first one that is
 * absent. Here the title bar lives under R.id.titleBar and is exposed as titleBar, not top.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAuthManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText et;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar1Binding titleBar;

  @NonNull
  public final TextView tvOnTrial;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUsedCount;

  /**
   * Only bind calls this, after every lookup returned a view, so all fields of a returned holder
   * are non-null.
   */
  private ActivityAuthManagerBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText et,
      @NonNull RecyclerView rv, @NonNull TitleBar1Binding titleBar, @NonNull TextView tvOnTrial,
      @NonNull TextView tvSearch, @NonNull TextView tvTotalCount,
      @NonNull TextView tvUsedCount) {
    this.rootView = rootView;
    this.et = et;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvOnTrial = tvOnTrial;
    this.tvSearch = tvSearch;
    this.tvTotalCount = tvTotalCount;
    this.tvUsedCount = tvUsedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root only takes layout parameters from parent. It joins parent
    // through the addView call that follows, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_auth_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthManagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The search field is looked up first, so when several children are missing the message
      // names et.
      id = R.id.et;
      ClearEditText et = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      // Ids mix styles, tvOnTrial here and tv_search next, yet the Java fields are all camel case.
      // An id renamed in the layout must be matched in these R.id references.
      id = R.id.tvOnTrial;
      TextView tvOnTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnTrial == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvUsedCount;
      TextView tvUsedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedCount == null) {
        break missingId;
      }

      return new ActivityAuthManagerBinding((LinearLayout) rootView, et, rv, binding_titleBar,
          tvOnTrial, tvSearch, tvTotalCount, tvUsedCount);
    }
    // getResourceName turns the saved int into a name such as package:id/tvUsedCount, so the
    // exception reports which layout child is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
