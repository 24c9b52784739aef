/*
 * Wraps the dialog_wave_status layout: a LinearLayout root with a RecyclerView, a title TextView
 * and an included view held as a DialogDownButtonBinding. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order. It throws a NullPointerException naming the first
 * id not found.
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
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogWaveStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view. It is built from the view found under the id
   * dialog_down_button.
   */
  @NonNull
  public final DialogDownButtonBinding dialogDownButton;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private DialogWaveStatusBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDownButtonBinding dialogDownButton, @NonNull RecyclerView rv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogDownButton = dialogDownButton;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens through the explicit addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wave_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaveStatusBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.dialog_down_button;
      View dialogDownButton = ViewBindings.findChildViewById(rootView, ViewIds.dialog_down_button);
      if (dialogDownButton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, rv and tv_title are never
      // checked, and the error comes from it, not from the missing-view message below.
      DialogDownButtonBinding binding_dialogDownButton = DialogDownButtonBinding.bind(dialogDownButton);

      id = ViewIds.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.rv);
      if (rv == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three children have been found and the included view has been
      // bound. The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException.
      return new DialogWaveStatusBinding((LinearLayout) rootView, binding_dialogDownButton, rv,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
