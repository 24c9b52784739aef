/*
 * Gives typed access to the views of the activity_sowing_goods_by_board layout. The layout is a
 * LinearLayout root holding a goods RecyclerView, an included title bar, and text views for
 * barcode, name, shelf, size, stock and picked counts. Both inflate overloads end in bind, which
 * looks up every required child by id and wraps the title view in its own TitleBar1Binding. Only
 * after all of that does bind call the private constructor, so every field of an instance refers
 * to a found view. A missing view stops bind with a NullPointerException instead of producing a
 * partial binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySowingGoodsByBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvGoods;

  /**
   * Holds the binding of the included title bar rather than a raw View, so code reaches the bar's
   * own children through that binding.
   */
  @NonNull
  public final TitleBar1Binding title;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBePick;

  @NonNull
  public final TextView tvBePickValue;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHasPicked;

  @NonNull
  public final TextView tvHasPickedValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStock;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySowingGoodsByBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clIndex, @NonNull View divider,
      @NonNull View divider2, @NonNull LinearLayout llInfo, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvGoods, @NonNull TitleBar1Binding title, @NonNull TextView tvBarcode,
      @NonNull TextView tvBePick, @NonNull TextView tvBePickValue, @NonNull TextView tvDone,
      @NonNull TextView tvHasPicked, @NonNull TextView tvHasPickedValue, @NonNull TextView tvName,
      @NonNull TextView tvShelf, @NonNull TextView tvSize, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clIndex = clIndex;
    this.divider = divider;
    this.divider2 = divider2;
    this.llInfo = llInfo;
    this.llTitle = llTitle;
    this.rvGoods = rvGoods;
    this.title = title;
    this.tvBarcode = tvBarcode;
    this.tvBePick = tvBePick;
    this.tvBePickValue = tvBePickValue;
    this.tvDone = tvDone;
    this.tvHasPicked = tvHasPicked;
    this.tvHasPickedValue = tvHasPickedValue;
    this.tvName = tvName;
    this.tvShelf = tvShelf;
    this.tvSize = tvSize;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that bind received, typed as LinearLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActivitySowingGoodsByBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySowingGoodsByBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is used only to build
    // the root's layout params, and attachment is done explicitly below. Inflating with true would
    // make the inflater return the parent instead of the inflated layout that bind expects.
    View root = inflater.inflate(R.layout.activity_sowing_goods_by_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySowingGoodsByBoardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each lookup, so after any break it
    // still holds the id of the view that was not found.
    int id;
    // Labeled block used as a single error exit: every failed lookup breaks out to the throw after
    // it, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches below rootView, and a null result means the layout has no view
      // with this id. The cast lets null through, but a view of another type under this id throws
      // ClassCastException.
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clIndex;
      ConstraintLayout clIndex = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clIndex == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is an included layout that the next step wraps in its
      // own binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from TitleBar1Binding.bind is raised
      // ahead of the checks on tvBarcode and the views after it.
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.id.tvBarcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvBePick;
      TextView tvBePick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBePick == null) {
        break missingId;
      }

      id = R.id.tvBePickValue;
      TextView tvBePickValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBePickValue == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHasPicked;
      TextView tvHasPicked = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHasPicked == null) {
        break missingId;
      }

      id = R.id.tvHasPickedValue;
      TextView tvHasPickedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHasPickedValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShelf;
      TextView tvShelf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded, including the title bar binding.
      return new ActivitySowingGoodsByBoardBinding((LinearLayout) rootView, clBottom, clIndex,
          divider, divider2, llInfo, llTitle, rvGoods, binding_title, tvBarcode, tvBePick,
          tvBePickValue, tvDone, tvHasPicked, tvHasPickedValue, tvName, tvShelf, tvSize, tvStock);
    }
    // Turns the last id tried into its resource name for the message. Lookups stop at the first
    // miss, so if tvDone is absent, id still equals R.id.tvDone and the message names that entry,
    // even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
