/*
 * Wraps the views of the promotion detail layout so callers reach them through typed fields
 * instead of repeated id lookups. Callers either use inflate, which inflates the layout and passes
 * its root to bind, or call bind on a view they already inflated. bind looks up each required
 * child in a fixed order and builds the instance only when all are found. If any lookup comes back
 * empty, it throws a NullPointerException naming the missing view's resource. The included title
 * bar is wrapped in its own TitleBar1Binding rather than held as a raw view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per required child of the layout, plus the root, all fixed at construction
 * by bind.
 */
public final class ActivityPromotionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llColumn;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  /**
   * The root is kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  private ActivityPromotionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llColumn, @NonNull LinearLayout llIndex,
      @NonNull TitleBar1Binding top, @NonNull TextView tvApprove, @NonNull TextView tvPrint,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llColumn = llColumn;
    this.llIndex = llIndex;
    this.top = top;
    this.tvApprove = tvApprove;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent without adding the view. Adding is left to the branch below.
    View root = inflater.inflate(R.layout.activity_promotion_detail, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id it just
    // looked up. For example, if ll_column and ll_index are found but top is not, the error names
    // top.
    missingId: {
      id = R.ViewIds.ll_column;
      LinearLayout llColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llColumn == null) {
        break missingId;
      }

      id = R.ViewIds.ll_index;
      LinearLayout llIndex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      TitleBar1Binding topBinding;
      if (top == null) {
        break missingId;
      }
      // The title bar is an included layout, so its root view is bound into a nested binding that
      // exposes the title bar's own children.
      topBinding = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_approve;
      TextView tvApprove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print;
      TextView tvPrint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityPromotionDetailBinding((RelativeLayout) rootView, llColumn, llIndex,
          topBinding, tvApprove, tvPrint, tvSave);
    }
    // getResourceName turns the numeric id into the readable package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
