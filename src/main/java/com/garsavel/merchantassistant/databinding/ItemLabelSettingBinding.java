/*
 * Binds the item_label_setting layout, whose root is a SwipeMenuLayout, to twelve public view
 * fields. inflate builds the tree and hands it to bind, which finds each child by id in a fixed
 * order, casts it to its widget type and passes them to the private constructor. The first
 * required view found missing ends binding with a NullPointerException that names it. The root
 * appears twice, through getRoot and through swipeMenuLayout, as the same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * No field here is nullable, so every lookup in bind is checked and no view is optional.
 */
public final class ItemLabelSettingBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView imgCouponType;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout laySelectItemTo;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDefaultTemplate;

  @NonNull
  public final TextView tvDefaultTemplateType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGapBlackLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Only bind calls this, after all of its checks have passed.
   */
  private ItemLabelSettingBinding(@NonNull SwipeMenuLayout rootView, @NonNull FrameLayout fl,
      @NonNull TextView imgCouponType, @NonNull ImageView iv,
      @NonNull ConstraintLayout laySelectItemTo, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvDefaultTemplate, @NonNull TextView tvDefaultTemplateType,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvGapBlackLine,
      @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.fl = fl;
    this.imgCouponType = imgCouponType;
    this.iv = iv;
    this.laySelectItemTo = laySelectItemTo;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDefaultTemplate = tvDefaultTemplate;
    this.tvDefaultTemplateType = tvDefaultTemplateType;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvGapBlackLine = tvGapBlackLine;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are not converted into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is done by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_label_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemLabelSettingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if tv_delete is absent, fl through
    // tvDefaultTemplateType were found, id holds tv_delete's id at the break, and the message
    // names it.
    missingId: {
      id = R.ViewIds.fl;
      FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.fl);
      if (fl == null) {
        break missingId;
      }

      id = R.ViewIds.img_coupon_type;
      // imgCouponType is found and cast as a TextView, matching its field type, so a different
      // widget under that id throws ClassCastException.
      TextView imgCouponType = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.img_coupon_type);
      if (imgCouponType == null) {
        break missingId;
      }

      id = R.ViewIds.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.ViewIds.lay_select_item_to;
      ConstraintLayout laySelectItemTo =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lay_select_item_to);
      if (laySelectItemTo == null) {
        break missingId;
      }

      // The root view itself is the swipe menu layout
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a SwipeMenuLayout
      // throws ClassCastException while seven text views are still unchecked.
      id = R.ViewIds.tv_default_template;
      TextView tvDefaultTemplate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_default_template);
      if (tvDefaultTemplate == null) {
        break missingId;
      }

      id = R.ViewIds.tvDefaultTemplateType;
      TextView tvDefaultTemplateType =
          (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvDefaultTemplateType);
      if (tvDefaultTemplateType == null) {
        break missingId;
      }

      id = R.ViewIds.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tvEdit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvEdit);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gap_black_line;
      TextView tvGapBlackLine = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_gap_black_line);
      if (tvGapBlackLine == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned views.
      return new ItemLabelSettingBinding((SwipeMenuLayout) rootView, fl, imgCouponType, iv,
          laySelectItemTo, swipeMenuLayout, tvDefaultTemplate, tvDefaultTemplateType, tvDelete,
          tvEdit, tvGapBlackLine, tvName, tvSize);
    }
    // This is reached only after a break. getResourceName turns the last id tried into a full
    // name, such as "com.garsavel.merchantassistant:id/tv_size".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither inflate overload has to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
