/*
 * Wraps the list_item_package layout and gives callers typed references to its button and two text
 * views. Either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child by id and builds the
 * holder only when all three are found. The root must be a ConstraintLayout, because bind casts it
 * without checking.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ListItemPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOnShelf;

  @NonNull
  public final TextView itemSpec;

  @NonNull
  public final TextView itemSpecName;

  private ListItemPackageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOnShelf,
      @NonNull TextView itemSpec, @NonNull TextView itemSpecName) {
    this.rootView = rootView;
    this.btnOnShelf = btnOnShelf;
    this.itemSpec = itemSpec;
    this.itemSpecName = itemSpecName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which is what bind needs. Attaching is then done by hand, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPackageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Leaving this labeled block by break skips the return and reaches the error path with id
    // still set to the lookup that failed. Checks run in field order, so the first absent view is
    // the one reported.
    missingId: {
      id = R.id.btn_on_shelf;
      Button btnOnShelf = ViewBindings.findChildViewById(rootView, R.id.btn_on_shelf);
      if (btnOnShelf == null) {
        break missingId;
      }

      id = R.id.item_spec;
      TextView itemSpec = ViewBindings.findChildViewById(rootView, R.id.item_spec);
      if (itemSpec == null) {
        break missingId;
      }

      id = R.id.item_spec_name;
      TextView itemSpecName = ViewBindings.findChildViewById(rootView, R.id.item_spec_name);
      if (itemSpecName == null) {
        break missingId;
      }

      return new ListItemPackageBinding((ConstraintLayout) rootView, btnOnShelf, itemSpec,
          itemSpecName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
