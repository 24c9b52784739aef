package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.garsavel.merchantassistant.R;

import kotlin.collections.q_2;

import u4.ViewBinding;

/**
 * Binds activity_label_print, whose root is a FrameLayout. All twenty views are required, so a
 * layout lacking any one of them makes bind throw.
 */
public final class ActivityLabelPrintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final MaterialCheckBox cbNotSpecial;

  @NonNull
  public final MaterialCheckBox cbSpecial;

  @NonNull
  public final MaterialCheckBox cbVipPrice;

  @NonNull
  public final ConstraintLayout clTemplate;

  /**
   * A ConstraintLayout Group is a View subclass, so it goes through the same lookup and null check
   * as the visible widgets.
   */
  @NonNull
  public final Group filterGoodsGroup;

  /**
   * Typed as ConstraintLayout despite the fl prefix. The cast in bind fails if the layout uses
   * another type.
   */
  @NonNull
  public final ConstraintLayout flTemplateView;

  @NonNull
  public final ImageButton ivFinish;

  @NonNull
  public final TextView print;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView template;

  @NonNull
  public final ImageView templatePreview;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Binding for the included label-edit layout rather than a raw view. It is built from the view
   * found under tpLayout.
   */
  @NonNull
  public final LayoutLabelEditBinding tpLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTemplateSet;

  @NonNull
  public final View v;

  private ActivityLabelPrintBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull MaterialCheckBox cbNotSpecial,
      @NonNull MaterialCheckBox cbSpecial, @NonNull MaterialCheckBox cbVipPrice,
      @NonNull ConstraintLayout clTemplate, @NonNull Group filterGoodsGroup,
      @NonNull ConstraintLayout flTemplateView, @NonNull ImageButton ivFinish,
      @NonNull TextView print, @NonNull RecyclerView rv, @NonNull TextView template,
      @NonNull ImageView templatePreview, @NonNull ConstraintLayout titleBar,
      @NonNull LayoutLabelEditBinding tpLayout, @NonNull TextView tv,
      @NonNull TextView tvEmptyView, @NonNull TextView tvPageTitle, @NonNull TextView tvTemplate,
      @NonNull TextView tvTemplateSet, @NonNull View v) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cbNotSpecial = cbNotSpecial;
    this.cbSpecial = cbSpecial;
    this.cbVipPrice = cbVipPrice;
    this.clTemplate = clTemplate;
    this.filterGoodsGroup = filterGoodsGroup;
    this.flTemplateView = flTemplateView;
    this.ivFinish = ivFinish;
    this.print = print;
    this.rv = rv;
    this.template = template;
    this.templatePreview = templatePreview;
    this.titleBar = titleBar;
    this.tpLayout = tpLayout;
    this.tv = tv;
    this.tvEmptyView = tvEmptyView;
    this.tvPageTitle = tvPageTitle;
    this.tvTemplate = tvTemplate;
    this.tvTemplateSet = tvTemplateSet;
    this.v = v;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate contract as the other bindings: detached inflation, manual addView, and a
    // non-null parent required when attaching.
    View root = inflater.inflate(R.layout.activity_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelPrintBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    // Checks run in field order, so the reported id is the first missing one in that order.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = (ConstraintLayout) q_2.y(id, rootView);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cb_not_special;
      // The cast assumes a MaterialCheckBox. A plain CheckBox under cb_not_special would throw
      // ClassCastException rather than take the null branch.
      MaterialCheckBox cbNotSpecial = (MaterialCheckBox) q_2.y(id, rootView);
      if (cbNotSpecial == null) {
        break missingId;
      }

      id = R.id.cb_special;
      MaterialCheckBox cbSpecial = (MaterialCheckBox) q_2.y(id, rootView);
      if (cbSpecial == null) {
        break missingId;
      }

      id = R.id.cb_vip_price;
      MaterialCheckBox cbVipPrice = (MaterialCheckBox) q_2.y(id, rootView);
      if (cbVipPrice == null) {
        break missingId;
      }

      id = R.id.cl_template;
      ConstraintLayout clTemplate = (ConstraintLayout) q_2.y(id, rootView);
      if (clTemplate == null) {
        break missingId;
      }

      id = R.id.filterGoodsGroup;
      Group filterGoodsGroup = (Group) q_2.y(id, rootView);
      if (filterGoodsGroup == null) {
        break missingId;
      }

      id = R.id.fl_template_view;
      ConstraintLayout flTemplateView = (ConstraintLayout) q_2.y(id, rootView);
      if (flTemplateView == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageButton ivFinish = (ImageButton) q_2.y(id, rootView);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.print;
      TextView print = (TextView) q_2.y(id, rootView);
      if (print == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) q_2.y(id, rootView);
      if (rv == null) {
        break missingId;
      }

      id = R.id.template;
      TextView template = (TextView) q_2.y(id, rootView);
      if (template == null) {
        break missingId;
      }

      id = R.id.template_preview;
      ImageView templatePreview = (ImageView) q_2.y(id, rootView);
      if (templatePreview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) q_2.y(id, rootView);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tpLayout;
      View tpLayout = q_2.y(id, rootView);
      if (tpLayout == null) {
        break missingId;
      }
      // The nested binding is made only after tpLayout is found, so a missing include is reported
      // under tpLayout.
      LayoutLabelEditBinding binding_tpLayout = LayoutLabelEditBinding.bind(tpLayout);

      id = R.id.tv;
      TextView tv = (TextView) q_2.y(id, rootView);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = (TextView) q_2.y(id, rootView);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = (TextView) q_2.y(id, rootView);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = (TextView) q_2.y(id, rootView);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tvTemplateSet;
      TextView tvTemplateSet = (TextView) q_2.y(id, rootView);
      if (tvTemplateSet == null) {
        break missingId;
      }

      // Last check. A null here still throws, naming ".../id/v".
      id = R.id.v;
      View v = q_2.y(id, rootView);
      if (v == null) {
        break missingId;
      }

      // The cast to FrameLayout is unchecked, so a different root type throws ClassCastException.
      return new ActivityLabelPrintBinding((FrameLayout) rootView, bottom, cbNotSpecial, cbSpecial,
          cbVipPrice, clTemplate, filterGoodsGroup, flTemplateView, ivFinish, print, rv, template,
          templatePreview, titleBar, binding_tpLayout, tv, tvEmptyView, tvPageTitle, tvTemplate,
          tvTemplateSet, v);
    }
    // Resolving the name needs the id to exist in rootView's resources. Otherwise getResourceName
    // throws Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
