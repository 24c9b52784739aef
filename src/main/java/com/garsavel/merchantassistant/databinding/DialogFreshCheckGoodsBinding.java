/*
 * Gives typed access to the dialog_fresh_check_goods layout: a LinearLayout root holding a
 * ScrollView, five TextViews and one plain View. inflate creates the views and hands the root to
 * bind. bind looks up each id under that root and constructs the object only when all seven are
 * present, so no public field is ever null. getRoot returns the root bind was given.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFreshCheckGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvWave;

  /**
   * Typed as a plain View, so bind stores it without a cast and accepts any view class declared
   * with id v_d_v2.
   */
  @NonNull
  public final View vDV2;

  private DialogFreshCheckGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView content, @NonNull TextView tvCancel, @NonNull TextView tvHintMsg,
      @NonNull TextView tvOk, @NonNull TextView tvPrompt, @NonNull TextView tvWave,
      @NonNull View vDV2) {
    this.rootView = rootView;
    this.content = content;
    this.tvCancel = tvCancel;
    this.tvHintMsg = tvHintMsg;
    this.tvOk = tvOk;
    this.tvPrompt = tvPrompt;
    this.tvWave = tvWave;
    this.vDV2 = vDV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreshCheckGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to place getRoot()
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreshCheckGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the return value as the layout root instead of
    // parent, which bind relies on. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fresh_check_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreshCheckGoodsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The lookup order is content, tv_cancel, tv_hint_msg, tv_ok, tv_prompt, tv_wave, v_d_v2. If
    // several ids are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.content;
      ScrollView content = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint_msg;
      TextView tvHintMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintMsg == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_wave;
      TextView tvWave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWave == null) {
        break missingId;
      }

      id = R.id.v_d_v2;
      View vDV2 = ViewBindings.findChildViewById(rootView, id);
      if (vDV2 == null) {
        break missingId;
      }

      return new DialogFreshCheckGoodsBinding((LinearLayout) rootView, content, tvCancel,
          tvHintMsg, tvOk, tvPrompt, tvWave, vDV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name looked up from the id, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
