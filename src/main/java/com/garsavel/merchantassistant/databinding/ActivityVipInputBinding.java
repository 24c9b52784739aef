/*
 * Binds the activity_vip_input layout, a ConstraintLayout root holding edId, edPwd, tvConfirm and
 * an included title bar. Both inflate overloads end in bind. bind finds each required child by id,
 * wraps the included bar in TitleBar1Binding and hands everything to the private constructor. An
 * instance therefore exists only once every view was found; a null lookup makes bind throw
 * instead.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityVipInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edId;

  @NonNull
  public final EditText edPwd;

  /**
   * Holds the title bar's own binding, not its View, so that bar's children are reached through
   * this object.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvConfirm;

  private ActivityVipInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edId,
      @NonNull EditText edPwd, @NonNull TitleBar1Binding top, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edId = edId;
    this.edPwd = edPwd;
    this.top = top;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still gets parent to build the root's layout params, but attaching is done by
    // hand below; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.ViewIds.ed_id;
      EditText edId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edId == null) {
        break missingId;
      }

      id = R.ViewIds.ed_pwd;
      EditText edPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityVipInputBinding((ConstraintLayout) rootView, edId, edPwd, binding_top,
          tvConfirm);
    }
    // id still holds the last id tried, which is the first one found missing; if ed_pwd is absent
    // the exception names it as package:id/ed_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
