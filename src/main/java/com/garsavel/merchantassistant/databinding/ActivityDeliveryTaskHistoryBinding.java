/*
 * Wraps the inflated activity_delivery_task_history layout with typed references to its fifteen
 * required views. Five of them are included layouts exposed as nested bindings: two
 * AdpDeliveryTaskHistoryBinding, two AdpDeliveryTaskHistoryTitleBinding and one TitleBar1Binding.
 * Both inflate overloads end in bind. bind looks up each id in a fixed order, wraps each include
 * as soon as it is found, and builds the instance only when all fifteen are present; otherwise it
 * throws naming the first id absent. getRoot returns the LinearLayout the lookups searched under.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityDeliveryTaskHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryTaskHistoryBranch;

  /**
   * Hosts Compose content inside this view hierarchy; this binding only holds the reference.
   */
  @NonNull
  public final ComposeView deliveryTaskHistoryComposeView;

  @NonNull
  public final ConstraintLayout deliveryTaskHistoryEmptyView;

  /**
   * Has the same binding type as deliveryTaskHistoryLayoutBottom. The same included layout appears
   * twice, and each copy gets its own binding over its own root.
   */
  @NonNull
  public final AdpDeliveryTaskHistoryBinding deliveryTaskHistoryLayout;

  @NonNull
  public final AdpDeliveryTaskHistoryBinding deliveryTaskHistoryLayoutBottom;

  @NonNull
  public final RecyclerView deliveryTaskHistoryRv;

  @NonNull
  public final HorizontalScrollView deliveryTaskHistoryScrollView;

  @NonNull
  public final ImageView deliveryTaskHistorySearch;

  /**
   * Paired with deliveryTaskHistoryTitleBottom in the same way: one binding type, two separate
   * includes.
   */
  @NonNull
  public final AdpDeliveryTaskHistoryTitleBinding deliveryTaskHistoryTitle;

  /**
   * Has the same title-bar binding type as layoutTitle in the area edit screen.
   */
  @NonNull
  public final TitleBar1Binding deliveryTaskHistoryTitleBar;

  @NonNull
  public final AdpDeliveryTaskHistoryTitleBinding deliveryTaskHistoryTitleBottom;

  @NonNull
  public final LinearLayout deliveryTaskHistoryTitleLt;

  @NonNull
  public final RecyclerView deliveryTaskHistoryTitleRv;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final TextView tvNoList;

  /**
   * Private. Only bind calls it, after every lookup has succeeded, so no argument is ever null.
   */
  private ActivityDeliveryTaskHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryTaskHistoryBranch,
      @NonNull ComposeView deliveryTaskHistoryComposeView,
      @NonNull ConstraintLayout deliveryTaskHistoryEmptyView,
      @NonNull AdpDeliveryTaskHistoryBinding deliveryTaskHistoryLayout,
      @NonNull AdpDeliveryTaskHistoryBinding deliveryTaskHistoryLayoutBottom,
      @NonNull RecyclerView deliveryTaskHistoryRv,
      @NonNull HorizontalScrollView deliveryTaskHistoryScrollView,
      @NonNull ImageView deliveryTaskHistorySearch,
      @NonNull AdpDeliveryTaskHistoryTitleBinding deliveryTaskHistoryTitle,
      @NonNull TitleBar1Binding deliveryTaskHistoryTitleBar,
      @NonNull AdpDeliveryTaskHistoryTitleBinding deliveryTaskHistoryTitleBottom,
      @NonNull LinearLayout deliveryTaskHistoryTitleLt,
      @NonNull RecyclerView deliveryTaskHistoryTitleRv, @NonNull ImageView ivView1,
      @NonNull TextView tvNoList) {
    this.rootView = rootView;
    this.deliveryTaskHistoryBranch = deliveryTaskHistoryBranch;
    this.deliveryTaskHistoryComposeView = deliveryTaskHistoryComposeView;
    this.deliveryTaskHistoryEmptyView = deliveryTaskHistoryEmptyView;
    this.deliveryTaskHistoryLayout = deliveryTaskHistoryLayout;
    this.deliveryTaskHistoryLayoutBottom = deliveryTaskHistoryLayoutBottom;
    this.deliveryTaskHistoryRv = deliveryTaskHistoryRv;
    this.deliveryTaskHistoryScrollView = deliveryTaskHistoryScrollView;
    this.deliveryTaskHistorySearch = deliveryTaskHistorySearch;
    this.deliveryTaskHistoryTitle = deliveryTaskHistoryTitle;
    this.deliveryTaskHistoryTitleBar = deliveryTaskHistoryTitleBar;
    this.deliveryTaskHistoryTitleBottom = deliveryTaskHistoryTitleBottom;
    this.deliveryTaskHistoryTitleLt = deliveryTaskHistoryTitleLt;
    this.deliveryTaskHistoryTitleRv = deliveryTaskHistoryTitleRv;
    this.ivView1 = ivView1;
    this.tvNoList = tvNoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityDeliveryTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params. When attachToParent is true, addView is
   * called on parent directly, so parent must then be non-null.
   */
  @NonNull
  public static ActivityDeliveryTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delivery_task_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below, not by their position in the layout. For example, if both
   * iv_view1 and tv_no_list are absent, the error names iv_view1, because it is checked first.
   */
  @NonNull
  public static ActivityDeliveryTaskHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.ViewIds.deliveryTaskHistoryBranch;
      TextView deliveryTaskHistoryBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryBranch == null) {
        break missingId;
      }

      id = R.ViewIds.deliveryTaskHistoryComposeView;
      ComposeView deliveryTaskHistoryComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryComposeView == null) {
        break missingId;
      }

      id = R.ViewIds.deliveryTaskHistoryEmptyView;
      ConstraintLayout deliveryTaskHistoryEmptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryEmptyView == null) {
        break missingId;
      }

      id = R.ViewIds.deliveryTaskHistoryLayout;
      // Taken as a plain View; the nested bind below works from the include's root.
      View deliveryTaskHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryLayout == null) {
        break missingId;
      }
      // Wrapped before the next lookup, so this nested bind has already run even if a later id
      // turns out to be absent.
      AdpDeliveryTaskHistoryBinding binding_deliveryTaskHistoryLayout = AdpDeliveryTaskHistoryBinding.bind(deliveryTaskHistoryLayout);

      id = R.ViewIds.deliveryTaskHistoryLayoutBottom;
      View deliveryTaskHistoryLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryLayoutBottom == null) {
        break missingId;
      }
      // A second, separate binding of the same type, built over the other copy of the include.
      AdpDeliveryTaskHistoryBinding binding_deliveryTaskHistoryLayoutBottom = AdpDeliveryTaskHistoryBinding.bind(deliveryTaskHistoryLayoutBottom);

      id = R.ViewIds.deliveryTaskHistoryRv;
      RecyclerView deliveryTaskHistoryRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryRv == null) {
        break missingId;
      }

      id = R.ViewIds.deliveryTaskHistoryScrollView;
      HorizontalScrollView deliveryTaskHistoryScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.deliveryTaskHistorySearch;
      ImageView deliveryTaskHistorySearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistorySearch == null) {
        break missingId;
      }

      id = R.ViewIds.deliveryTaskHistoryTitle;
      View deliveryTaskHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryTitle == null) {
        break missingId;
      }
      // Its bottom counterpart at deliveryTaskHistoryTitleBottom gets a separate binding of this
      // same type.
      AdpDeliveryTaskHistoryTitleBinding binding_deliveryTaskHistoryTitle = AdpDeliveryTaskHistoryTitleBinding.bind(deliveryTaskHistoryTitle);

      id = R.ViewIds.deliveryTaskHistoryTitleBar;
      View deliveryTaskHistoryTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryTitleBar == null) {
        break missingId;
      }
      // Wraps the title-bar include in its own nested binding.
      TitleBar1Binding binding_deliveryTaskHistoryTitleBar = TitleBar1Binding.bind(deliveryTaskHistoryTitleBar);

      id = R.ViewIds.deliveryTaskHistoryTitleBottom;
      View deliveryTaskHistoryTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryTitleBottom == null) {
        break missingId;
      }
      AdpDeliveryTaskHistoryTitleBinding binding_deliveryTaskHistoryTitleBottom = AdpDeliveryTaskHistoryTitleBinding.bind(deliveryTaskHistoryTitleBottom);

      id = R.ViewIds.deliveryTaskHistoryTitleLt;
      LinearLayout deliveryTaskHistoryTitleLt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryTitleLt == null) {
        break missingId;
      }

      id = R.ViewIds.deliveryTaskHistoryTitleRv;
      RecyclerView deliveryTaskHistoryTitleRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaskHistoryTitleRv == null) {
        break missingId;
      }

      id = R.ViewIds.iv_view1;
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_list;
      TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with ClassCastException. Argument
      // order must match the constructor: the Layout and LayoutBottom pair share a type, as do the
      // Title and TitleBottom pair, so swapping either pair would still compile.
      return new ActivityDeliveryTaskHistoryBinding((LinearLayout) rootView,
          deliveryTaskHistoryBranch, deliveryTaskHistoryComposeView, deliveryTaskHistoryEmptyView,
          binding_deliveryTaskHistoryLayout, binding_deliveryTaskHistoryLayoutBottom,
          deliveryTaskHistoryRv, deliveryTaskHistoryScrollView, deliveryTaskHistorySearch,
          binding_deliveryTaskHistoryTitle, binding_deliveryTaskHistoryTitleBar,
          binding_deliveryTaskHistoryTitleBottom, deliveryTaskHistoryTitleLt,
          deliveryTaskHistoryTitleRv, ivView1, tvNoList);
    }
    // Resolves the id that was last tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
