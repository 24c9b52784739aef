/*
 * View-binding holder for activity_sowing_goods, with a LinearLayout root and the title bar
 * wrapped in its own binding. The other sixteen views are held as direct references: two
 * ConstraintLayouts, two plain divider Views, two LinearLayouts, a RecyclerView and nine
 * TextViews. inflate always inflates the layout detached, attaches it to the parent only when
 * asked, and then hands it to bind. bind resolves every required id in a fixed order, writing each
 * id to a local before its lookup, and stops at the first null. Execution then falls out of the
 * labeled block, and a NullPointerException reports that id's resource name. When all lookups
 * succeed, the private constructor receives every view.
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
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the constructor; the class keeps no other state.
 */
public final class ActivitySowingGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clIndex;

  /**
   * The dividers are typed as plain View, so bind stores them without a cast.
   */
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
   * Nested binding for the included title bar, made from the view found under R.id.title.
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
   * Private; instances come only from bind, after all eighteen required lookups have succeeded.
   */
  private ActivitySowingGoodsBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivitySowingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySowingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if any, is done explicitly on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_sowing_goods, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySowingGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the first failed lookup is reported: with tvShelf and tvStock both missing, id is left
    // at tvShelf because the block exits there.
    missingId: {
      // The ids mix naming styles (cl_bottom, clIndex); each lookup uses its id exactly as
      // declared in R.id.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clIndex;
      ConstraintLayout clIndex = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clIndex);
      if (clIndex == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed for a plain View; a lookup that finds nothing still returns null and is
      // caught below.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llInfo);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvGoods);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View first, so the null check runs before the nested binding is
      // built.
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      // Wrapped only after the null check, so TitleBar1Binding.bind is always given a found view.
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.id.tvBarcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBarcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvBePick;
      TextView tvBePick = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBePick);
      if (tvBePick == null) {
        break missingId;
      }

      id = R.id.tvBePickValue;
      TextView tvBePickValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBePickValue);
      if (tvBePickValue == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDone);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHasPicked;
      TextView tvHasPicked = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHasPicked);
      if (tvHasPicked == null) {
        break missingId;
      }

      id = R.id.tvHasPickedValue;
      TextView tvHasPickedValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHasPickedValue);
      if (tvHasPickedValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShelf;
      TextView tvShelf = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShelf);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSize);
      if (tvSize == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view exists and the holder can be built.
      id = R.id.tvStock;
      TextView tvStock = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStock);
      if (tvStock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // rather than NullPointerException.
      return new ActivitySowingGoodsBinding((LinearLayout) rootView, clBottom, clIndex, divider,
          divider2, llInfo, llTitle, rvGoods, binding_title, tvBarcode, tvBePick, tvBePickValue,
          tvDone, tvHasPicked, tvHasPickedValue, tvName, tvShelf, tvSize, tvStock);
    }
    // Reached only after a break; id holds the failed lookup, and getResourceName turns it into
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the full resource name, such as
    // "com.garsavel.merchantassistant:id/tvStock".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
