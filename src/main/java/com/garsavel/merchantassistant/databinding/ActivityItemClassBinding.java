/*
 * Gives typed access to a layout with a search field, a list and a title bar. inflate creates the
 * tree and passes its root to bind, which looks up ed_search, rv_list and top in that order. bind
 * wraps top in TitleBar1Binding and throws NullPointerException naming the first missing id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityItemClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ClearEditText, so the view under ed_search must be that class or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final ClearEditText edSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Unlike in ActivityItemBrandBinding, top here is bound as TitleBar1Binding, and the search
   * input is held separately in edSearch.
   */
  @NonNull
  public final TitleBar1Binding top;

  private ActivityItemClassBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edSearch, @NonNull RecyclerView rvList, @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView attaches afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search field is checked first, so when several ids are absent the message names
      // ed_search.
      id = R.ViewIds.ed_search;
      ClearEditText edSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      return new ActivityItemClassBinding((LinearLayout) rootView, edSearch, rvList, binding_top);
    }
    // Reached only after a break; the saved id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
