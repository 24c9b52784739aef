/*
 * Gives typed access to the login layout, with some views optional. The inflate methods create the
 * layout and pass its root to bind. bind treats thirteen children as required and breaks out at
 * the first one that is missing, throwing with its resource name. Five image and text views are
 * looked up without any check and stored even when null. Those fields are marked Nullable, and
 * callers must test them before use, because their absence never stops the binding from being
 * built.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required; bind fails if it is absent.
   */
  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ClearEditText edLoginName;

  @NonNull
  public final ClearEditText edLoginPw;

  /**
   * May be null when the inflated layout has no view with this ID. Callers must check before
   * touching it.
   */
  @Nullable
  public final ImageView ivBgXiaoWa;

  @Nullable
  public final ImageView ivLoge;

  @Nullable
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final View solidView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvLoginTitle2;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvSysSet;

  /**
   * Optional like the images; null when the layout lacks this ID.
   */
  @Nullable
  public final TextView tvTelNum;

  @NonNull
  public final TextView tvVersion;

  /**
   * Optional; null when absent from the inflated layout.
   */
  @Nullable
  public final TextView tvWechartLogin;

  /**
   * The Nullable parameters pass optional lookups through unchanged. The NonNull ones are
   * guaranteed by the checks in bind.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPrivacy,
      @NonNull ClearEditText edLoginName, @NonNull ClearEditText edLoginPw,
      @Nullable ImageView ivBgXiaoWa, @Nullable ImageView ivLoge, @Nullable ImageView ivLogo,
      @NonNull LinearLayout llPrivacy, @NonNull View solidView, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginTitle, @NonNull TextView tvLoginTitle2, @NonNull TextView tvPrivacy,
      @NonNull TextView tvProtocol, @NonNull TextView tvSupport, @NonNull TextView tvSysSet,
      @Nullable TextView tvTelNum, @NonNull TextView tvVersion, @Nullable TextView tvWechartLogin) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.edLoginName = edLoginName;
    this.edLoginPw = edLoginPw;
    this.ivBgXiaoWa = ivBgXiaoWa;
    this.ivLoge = ivLoge;
    this.ivLogo = ivLogo;
    this.llPrivacy = llPrivacy;
    this.solidView = solidView;
    this.tvLogin = tvLogin;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginTitle2 = tvLoginTitle2;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvSupport = tvSupport;
    this.tvSysSet = tvSysSet;
    this.tvTelNum = tvTelNum;
    this.tvVersion = tvVersion;
    this.tvWechartLogin = tvWechartLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so the returned binding wraps the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set only before required lookups. The optional ones leave it untouched, so they can never be
    // named in the failure message.
    int id;
    missingId: {
      // Each required lookup sets id first. For example, if ed_login_pw is the first missing ID,
      // id still holds it when the block is left.
      id = R.ViewIds.cb_privacy;
      CheckBox cbPrivacy = (CheckBox) ViewBindings.findChildViewById(rootView, R.ViewIds.cb_privacy);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.ViewIds.ed_login_name;
      ClearEditText edLoginName = (ClearEditText) ViewBindings.findChildViewById(rootView, R.ViewIds.ed_login_name);
      if (edLoginName == null) {
        break missingId;
      }

      id = R.ViewIds.ed_login_pw;
      ClearEditText edLoginPw = (ClearEditText) ViewBindings.findChildViewById(rootView, R.ViewIds.ed_login_pw);
      if (edLoginPw == null) {
        break missingId;
      }

      // These images are optional in some layout variants
      ImageView ivBgXiaoWa = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_bg_xiao_wa);

      // No null check. A missing view yields null in the field instead of an exception.
      ImageView ivLoge = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_loge);

      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_logo);

      id = R.ViewIds.llPrivacy;
      LinearLayout llPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.llPrivacy);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.ViewIds.solidView;
      View solidView = ViewBindings.findChildViewById(rootView, R.ViewIds.solidView);
      if (solidView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_login;
      TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_login_title;
      TextView tvLoginTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_login_title);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_login_title2;
      TextView tvLoginTitle2 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_login_title2);
      if (tvLoginTitle2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_privacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_protocol;
      TextView tvProtocol = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_protocol);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.ViewIds.tv_support;
      TextView tvSupport = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_support);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sys_set;
      TextView tvSysSet = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sys_set);
      if (tvSysSet == null) {
        break missingId;
      }

      // Looked up between required views without updating id. Its result, possibly null, goes
      // straight to the constructor.
      TextView tvTelNum = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvTelNum);

      id = R.ViewIds.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      // The last optional lookup; like the others, it cannot cause bind to fail.
      TextView tvWechartLogin = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_wechart_login);

      // Reached only when all thirteen required lookups succeeded. The root must be a
      // ConstraintLayout for this cast.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbPrivacy, edLoginName,
          edLoginPw, ivBgXiaoWa, ivLoge, ivLogo, llPrivacy, solidView, tvLogin, tvLoginTitle,
          tvLoginTitle2, tvPrivacy, tvProtocol, tvSupport, tvSysSet, tvTelNum, tvVersion,
          tvWechartLogin);
    }
    // Resolves the ID held in id to its full resource name for the exception message; only
    // required views can appear here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
