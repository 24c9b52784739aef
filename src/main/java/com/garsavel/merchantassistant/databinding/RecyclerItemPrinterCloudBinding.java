/*
 * Holds the views of the recycler_item_printer_cloud layout, whose root is the app's
 * SwipeMenuLayout: a delete text view, an inner ConstraintLayout and the printer-name text view.
 * bind finds btn_delete, cl and tvPrinterName in that order. It either builds the holder or throws
 * with the first missing id's resource name. Both inflate overloads end in bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RecyclerItemPrinterCloudBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot returns the custom container directly.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Typed as TextView. The cast in bind requires the btn_delete view to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPrinterName;

  private RecyclerItemPrinterCloudBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView btnDelete, @NonNull ConstraintLayout cl, @NonNull TextView tvPrinterName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cl = cl;
    this.tvPrinterName = tvPrinterName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPrinterCloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl;
      // The inner ConstraintLayout is found as a child of the root rather than taken from the
      // root, because the root is a SwipeMenuLayout.
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tvPrinterName;
      TextView tvPrinterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      // Casting rootView requires the bound view to be a SwipeMenuLayout. Any other root class
      // raises ClassCastException before a holder exists.
      return new RecyclerItemPrinterCloudBinding((SwipeMenuLayout) rootView, btnDelete, cl,
          tvPrinterName);
    }
    // Reached only after a break. id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerItemPrinterCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPrinterCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the SwipeMenuLayout root that bind casts. Attaching
    // happens only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_printer_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
