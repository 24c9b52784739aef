/*
 * Wraps the inflated activity_item_cls_detail layout and holds direct references to its views, so
 * callers avoid repeated id lookups. Both inflate overloads funnel into bind, which looks up each
 * view by id below the root, fails fast on the first required one that is absent, and hands the
 * results to the private constructor. The view found under R.id.top is wrapped in its own
 * TitleBar1Binding, so the nested title bar is reached through that field. A few views are
 * optional and can be null even on a successful bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind; every field is final and set once, so the references stay tied to
 * the one view tree that was passed in.
 */
public final class ActivityItemClsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final EditText etClsName;

  /**
   * bind stores the lookup result as is, so this is null when the layout has no ll_btn; test
   * before use.
   */
  @Nullable
  public final RelativeLayout llBtn;

  /**
   * Nested binding for the included title bar; its own views are reached through this field rather
   * than directly on this class.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvClsNo;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV10;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final View vV1;

  @NonNull
  public final View vV2;

  /**
   * Stored unchecked from the v_v3 lookup, like llBtn, so it may be null.
   */
  @Nullable
  public final View vV3;

  /**
   * Private, so bind is the only caller; it stores the references without checking them, relying
   * on bind to have rejected missing required views.
   */
  private ActivityItemClsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clV1, @NonNull EditText etClsName, @Nullable RelativeLayout llBtn,
      @NonNull TitleBar1Binding top, @NonNull TextView tvClsNo, @NonNull TextView tvParentName,
      @NonNull TextView tvSave, @NonNull TextView tvV1, @NonNull TextView tvV10,
      @NonNull TextView tvV2, @NonNull TextView tvV3, @NonNull View vV1, @NonNull View vV2,
      @Nullable View vV3) {
    this.rootView = rootView;
    this.clV1 = clV1;
    this.etClsName = etClsName;
    this.llBtn = llBtn;
    this.top = top;
    this.tvClsNo = tvClsNo;
    this.tvParentName = tvParentName;
    this.tvSave = tvSave;
    this.tvV1 = tvV1;
    this.tvV10 = tvV10;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.vV1 = vV1;
    this.vV2 = vV2;
    this.vV3 = vV3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityItemClsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false and the root is added by hand afterward, so the
   * returned binding's root is the new layout rather than parent; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityItemClsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_item_cls_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Required views are checked in a fixed order and only the first missing one is reported; if
   * both et_cls_name and tv_v3 are absent, the break at et_cls_name exits first and the message
   * names it. rootView must itself be a ConstraintLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityItemClsDetailBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.id.et_cls_name;
      EditText etClsName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etClsName == null) {
        break missingId;
      }

      // Not required; may be null.
      RelativeLayout llBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_btn);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly, without going through the
      // missingId message below.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_cls_no;
      TextView tvClsNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClsNo == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v10;
      TextView tvV10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV10 == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.id.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      id = R.id.v_v2;
      View vV2 = ViewBindings.findChildViewById(rootView, id);
      if (vV2 == null) {
        break missingId;
      }

      // Not required; may be null.
      View vV3 = ViewBindings.findChildViewById(rootView, R.id.v_v3);

      // Reached only when every required lookup succeeded; the two optional views go in as found,
      // possibly null.
      return new ActivityItemClsDetailBinding((ConstraintLayout) rootView, clV1, etClsName, llBtn,
          binding_top, tvClsNo, tvParentName, tvSave, tvV1, tvV10, tvV2, tvV3, vV1, vV2, vV3);
    }
    // The message carries the full resource name, e.g. "com.garsavel.merchantassistant:id/tv_cls_no",
    // not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
