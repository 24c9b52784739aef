/*
 * Binds the activity_label_print layout, whose root is a FrameLayout, to twenty typed final
 * fields, including three checkboxes, a RecyclerView, a ConstraintLayout Group and an included
 * layout exposed as a nested LayoutLabelEditBinding. The inflate overloads inflate the layout and
 * delegate to bind, which looks up each view by id below the root in a fixed order, stops at the
 * first one missing and throws naming its resource, and otherwise passes every reference to the
 * private constructor. No view here is optional, so each field is non-null once an instance
 * exists.
 */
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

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
   * A ConstraintLayout Group is a helper rather than a container, yet bind looks it up and
   * requires it like any other view.
   */
  @NonNull
  public final Group filterGoodsGroup;

  /**
   * bind casts the view found under fl_template_view to ConstraintLayout, so a different element
   * type there throws ClassCastException.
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
   * Nested binding for the included layout; its inner views are reached through this field, and
   * LayoutLabelEditBinding.bind runs on it during this class's bind.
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

  /**
   * Takes the twenty references in the order bind collects them; bind is the only caller, so this
   * parameter list and the call at the end of bind must change together when views are added or
   * removed.
   */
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

  /**
   * Returns the root passed to bind, which casts it to FrameLayout only after every lookup passes.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root receives no parent layout params.
   */
  @NonNull
  public static ActivityLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself when attachToParent is true, so the
   * returned binding's root is always the new layout; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * The twenty lookups run in the order the fields are declared; if both cb_special and
   * tvPageTitle are absent, the break at cb_special exits first and the message names that id.
   */
  @NonNull
  public static ActivityLabelPrintBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cb_not_special;
      MaterialCheckBox cbNotSpecial = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbNotSpecial == null) {
        break missingId;
      }

      id = R.id.cb_special;
      MaterialCheckBox cbSpecial = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSpecial == null) {
        break missingId;
      }

      id = R.id.cb_vip_price;
      MaterialCheckBox cbVipPrice = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbVipPrice == null) {
        break missingId;
      }

      id = R.id.cl_template;
      ConstraintLayout clTemplate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTemplate == null) {
        break missingId;
      }

      id = R.id.filterGoodsGroup;
      Group filterGoodsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (filterGoodsGroup == null) {
        break missingId;
      }

      id = R.id.fl_template_view;
      ConstraintLayout flTemplateView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTemplateView == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageButton ivFinish = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.print;
      TextView print = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.template;
      TextView template = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.template_preview;
      ImageView templatePreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (templatePreview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The included layout's root is found by the include's id and then wrapped by the nested
      // bind; any exception from that call leaves this method directly, without going through the
      // missingId message.
      id = R.id.tpLayout;
      View tpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpLayout == null) {
        break missingId;
      }
      LayoutLabelEditBinding binding_tpLayout = LayoutLabelEditBinding.bind(tpLayout);

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tvTemplateSet;
      TextView tvTemplateSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSet == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only if all twenty lookups succeeded; the FrameLayout cast comes last.
      return new ActivityLabelPrintBinding((FrameLayout) rootView, bottom, cbNotSpecial, cbSpecial,
          cbVipPrice, clTemplate, filterGoodsGroup, flTemplateView, ivFinish, print, rv, template,
          templatePreview, titleBar, binding_tpLayout, tv, tvEmptyView, tvPageTitle, tvTemplate,
          tvTemplateSet, v);
    }
    // Every missing required view ends here, so callers see a NullPointerException whatever the
    // type of the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
