/*
 * Builds a typed view holder for the activity_fresh_purchase_request_price_sup layout. Either
 * inflate creates the view tree and passes its root to bind. bind looks up the search field, the
 * list and the included title bar by id, and fails on the first one that is absent. The instance
 * keeps those references and returns the ConstraintLayout root from getRoot.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshPurchaseRequestPriceSupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar1Binding top;

  private ActivityFreshPurchaseRequestPriceSupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull RecyclerView rvList, @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreshPurchaseRequestPriceSupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreshPurchaseRequestPriceSupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed with false is used only to build the root's layout params. Attaching is
    // done below by hand, so the result is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_fresh_purchase_request_price_sup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreshPurchaseRequestPriceSupBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the error
    // names the first missing view in lookup order.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped in its own binding.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ActivityFreshPurchaseRequestPriceSupBinding((ConstraintLayout) rootView, edSearch,
          rvList, binding_top);
    }
    // getResourceName turns the missing id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
