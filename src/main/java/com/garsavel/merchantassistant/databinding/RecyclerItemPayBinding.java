/*
 * Holds the three text views of the recycler_item_pay layout, rooted at a LinearLayout. bind
 * resolves tv_PayAmount, tv_payPlatForm and tvRemark in that order and throws, naming the first
 * absent id. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RecyclerItemPayBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind must be given a
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayPlatForm;

  @NonNull
  public final TextView tvRemark;

  private RecyclerItemPayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayPlatForm, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvPayAmount = tvPayAmount;
    this.tvPayPlatForm = tvPayPlatForm;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the three lookups one failure exit that leads to the throw below.
    missingId: {
      id = R.id.tv_PayAmount;
      TextView tvPayAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_payPlatForm;
      TextView tvPayPlatForm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayPlatForm == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The cast fails if the bound view is
      // not a LinearLayout.
      return new RecyclerItemPayBinding((LinearLayout) rootView, tvPayAmount, tvPayPlatForm,
          tvRemark);
    }
    // Reached only when a lookup returned null. id still holds that lookup's id, for example
    // tvRemark if the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated LinearLayout as the returned view that bind casts. The
    // explicit addView attaches it only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
