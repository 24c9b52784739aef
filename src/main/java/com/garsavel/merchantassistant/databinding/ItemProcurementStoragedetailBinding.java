/*
 * Gives typed access to the item_procurement_storagedetail layout: a LinearLayout root, an
 * EditText for a quantity, and two TextViews. The inflate methods create the view and call bind.
 * bind treats the root as cl and then requires the three children, returning a binding only when
 * all of them are present.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/*
 * ViewBinding for R.layout.item_procurement_storagedetail
 */
@SuppressWarnings("all")
public final class ItemProcurementStoragedetailBinding implements ViewBinding {
  /**
   * Holds the same object as cl, because bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout cl;

  /**
   * The lookup casts to EditText, so a view with this id of another type fails the cast with
   * ClassCastException.
   */
  @NonNull
  public final EditText etQty;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvQty;

  /**
   * Private; instances come only from bind.
   */
  private ItemProcurementStoragedetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cl, @NonNull EditText etQty, @NonNull TextView tvBranch,
      @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.cl = cl;
    this.etQty = etQty;
    this.tvBranch = tvBranch;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcurementStoragedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params and is attached to only when asked, which needs a non-null
   * parent.
   */
  @NonNull
  public static ItemProcurementStoragedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_procurement_storagedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root. Missing children raise a NullPointerException that names them.
   */
  @NonNull
  public static ItemProcurementStoragedetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A wrong root type therefore fails at once with
      // ClassCastException, before id is ever set.
      LinearLayout cl = (LinearLayout) rootView;

      // Set before each lookup, so after a break it holds the id that was not found.
      id = R.id.etQty;
      EditText etQty = (EditText) ViewBindings.findChildViewById(rootView, R.id.etQty);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBranch);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvQty);
      if (tvQty == null) {
        break missingId;
      }

      // Reached only when etQty, tvBranch and tvQty were all found.
      return new ItemProcurementStoragedetailBinding((LinearLayout) rootView, cl, etQty, tvBranch,
          tvQty);
    }
    // Converts the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
