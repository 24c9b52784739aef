/*
 * Gives typed references into the dialog_discount layout: an edit field, a text view and a nested
 * binding for an included bottom section. bind finds the included view by id and binds it with
 * DialogDownButton2Binding before resolving the other two views. inflate builds the tree and
 * delegates to bind.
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

public final class DialogDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view with id bottom, so that view's children are reached as
   * bottom.<field> and not through this class.
   */
  @NonNull
  public final DialogDownButton2Binding bottom;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final TextView textView5;

  private DialogDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDownButton2Binding bottom, @NonNull EditText etDiscount,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.etDiscount = etDiscount;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params, and a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Runs before etDiscount is looked up, so any exception thrown by the nested bind propagates
      // ahead of this method's own remaining checks.
      DialogDownButton2Binding bindingBottom = DialogDownButton2Binding.bind(bottom);

      id = R.id.etDiscount;
      EditText etDiscount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDiscountBinding((LinearLayout) rootView, bindingBottom, etDiscount,
          textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
