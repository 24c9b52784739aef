/*
 * Binds the activity_check_un_purchase layout to typed fields: a list, cancel and confirm text
 * views, a divider view and a title bar. inflate creates the tree and passes it to bind. bind
 * checks five required ids in turn and either builds the holder or throws, naming the first id it
 * could not find.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityCheckUnPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar1Binding top;

  /**
   * Typed as plain View, so this field exposes no widget-specific methods.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ActivityCheckUnPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar1Binding top, @NonNull View topLine,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.top = top;
    this.topLine = topLine;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckUnPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckUnPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root after its
    // layout parameters are set; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_un_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckUnPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // A view that exists under this id but is not a RecyclerView makes the cast throw
      // ClassCastException instead of reaching the missing-view error.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top becomes a nested TitleBar1Binding built from the included view.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.topLine;
      // No cast is applied, so any view class is accepted under topLine.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root itself must be a LinearLayout or
      // this cast fails.
      return new ActivityCheckUnPurchaseBinding((LinearLayout) rootView, recyclerView,
          binding_top, topLine, tvCancel, tvConfirm);
    }
    // id still holds the id of the failed lookup, so getResourceName yields that view's full
    // package:id/name label for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
