/*
 * Binds the activity_wechart_login_bind layout, whose LinearLayout root holds two ClearEditText
 * fields, an ImageButton, two TextViews and an ImageView. Inflation always goes through the
 * three-argument inflate, which hands the new root to bind. bind looks up the six children in
 * declaration order and builds the instance only when all of them are present; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityWechartLoginBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edLoginName;

  @NonNull
  public final ClearEditText edLoginPw;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvWechatWelcome;

  @NonNull
  public final ImageView wxHeadImg;

  private ActivityWechartLoginBindBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edLoginName, @NonNull ClearEditText edLoginPw,
      @NonNull ImageButton ivBack, @NonNull TextView tvBind, @NonNull TextView tvWechatWelcome,
      @NonNull ImageView wxHeadImg) {
    this.rootView = rootView;
    this.edLoginName = edLoginName;
    this.edLoginPw = edLoginPw;
    this.ivBack = ivBack;
    this.tvBind = tvBind;
    this.tvWechatWelcome = tvWechatWelcome;
    this.wxHeadImg = wxHeadImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechartLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechartLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is still used for layout params, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_wechart_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechartLoginBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.ViewIds.ed_login_name;
      // ClearEditText is the app's own view class; a child with this id of any other class makes
      // the cast throw ClassCastException rather than break out.
      ClearEditText edLoginName = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edLoginName == null) {
        break missingId;
      }

      id = R.ViewIds.ed_login_pw;
      ClearEditText edLoginPw = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edLoginPw == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.tvBind;
      TextView tvBind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.ViewIds.tvWechatWelcome;
      TextView tvWechatWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWechatWelcome == null) {
        break missingId;
      }

      id = R.ViewIds.wxHeadImg;
      ImageView wxHeadImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wxHeadImg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityWechartLoginBindBinding((LinearLayout) rootView, edLoginName, edLoginPw,
          ivBack, tvBind, tvWechatWelcome, wxHeadImg);
    }
    // Every lookup writes id before testing the result, so id here is the one that failed, e.g.
    // tvWechatWelcome if the first four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
