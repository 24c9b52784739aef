/*
 * Binds the item_sowing_goods layout, whose LinearLayout root also serves as the field cl, and
 * holds its quantity entry field and two text views. inflate creates the tree and delegates to
 * bind, which looks up the three children in order and throws a NullPointerException naming the
 * first absent ID.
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
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSowingGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, since bind assigns cl from the root view rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvQty;

  private ItemSowingGoodsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl,
      @NonNull EditText etQty, @NonNull TextView tvBranch, @NonNull TextView tvQty) {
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
  public static ItemSowingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSowingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout parameters; attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sowing_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSowingGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // lookup runs.
      LinearLayout cl = (LinearLayout) rootView;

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

      return new ItemSowingGoodsBinding((LinearLayout) rootView, cl, etQty, tvBranch, tvQty);
    }
    // Converts the recorded ID to its resource name, for example one of the form package:id/tvQty
    // when tvQty was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
