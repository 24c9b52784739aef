/*
 * Binds a LinearLayout-rooted layout to final fields for thirty-two of its child views, each found
 * by id. The inflate methods load the layout and hand its root to bind. Bind looks up every
 * required id in a fixed order, stops at the first one that is absent, and throws naming that id,
 * so a binding exists only when all of the views were found. The fields are final, so they keep
 * pointing at the same views for the life of the binding.
 */
package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calmebex.yoyobase.view.roundview.YoyoRoundButton;
import cn.calmebex.yoyouicore.R;

import androidx.viewbinding.ViewBinding;

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class SdkYoyolibDialogInputCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YoyoRoundButton btnTryCode;

  @NonNull
  public final ConstraintLayout clQcodeView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayoutCompat llActivationNotice;

  @NonNull
  public final ProgressBar pbQrCode;

  /**
   * tv1 to tv12 are twelve TextViews. Fields, constructor parameters and bind lookups all list
   * them in string order of their names, so tv10, tv11 and tv12 come between tv1 and tv2.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * The twelve tvLine fields are typed only as View, so any widget under those ids is accepted.
   * They follow the same string order, with tvLine10 to tvLine12 before tvLine2.
   */
  @NonNull
  public final View tvLine1;

  @NonNull
  public final View tvLine10;

  @NonNull
  public final View tvLine11;

  @NonNull
  public final View tvLine12;

  @NonNull
  public final View tvLine2;

  @NonNull
  public final View tvLine3;

  @NonNull
  public final View tvLine4;

  @NonNull
  public final View tvLine5;

  @NonNull
  public final View tvLine6;

  @NonNull
  public final View tvLine7;

  @NonNull
  public final View tvLine8;

  @NonNull
  public final View tvLine9;

  @NonNull
  public final TextView tvNoticeOne;

  @NonNull
  public final TextView tvNoticeTwo;

  /**
   * Each argument is stored unchanged in the field of the same name. Many parameters share a type,
   * so a swapped position in the call from bind would compile and silently put a view in the wrong
   * field.
   */
  private SdkYoyolibDialogInputCodeBinding(@NonNull LinearLayout rootView,
      @NonNull YoyoRoundButton btnTryCode, @NonNull ConstraintLayout clQcodeView,
      @NonNull EditText etCode, @NonNull AppCompatImageView ivQrCode,
      @NonNull LinearLayoutCompat llActivationNotice, @NonNull ProgressBar pbQrCode,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull View tvLine1, @NonNull View tvLine10, @NonNull View tvLine11,
      @NonNull View tvLine12, @NonNull View tvLine2, @NonNull View tvLine3, @NonNull View tvLine4,
      @NonNull View tvLine5, @NonNull View tvLine6, @NonNull View tvLine7, @NonNull View tvLine8,
      @NonNull View tvLine9, @NonNull TextView tvNoticeOne, @NonNull TextView tvNoticeTwo) {
    this.rootView = rootView;
    this.btnTryCode = btnTryCode;
    this.clQcodeView = clQcodeView;
    this.etCode = etCode;
    this.ivQrCode = ivQrCode;
    this.llActivationNotice = llActivationNotice;
    this.pbQrCode = pbQrCode;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvLine1 = tvLine1;
    this.tvLine10 = tvLine10;
    this.tvLine11 = tvLine11;
    this.tvLine12 = tvLine12;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvLine5 = tvLine5;
    this.tvLine6 = tvLine6;
    this.tvLine7 = tvLine7;
    this.tvLine8 = tvLine8;
    this.tvLine9 = tvLine9;
    this.tvNoticeOne = tvNoticeOne;
    this.tvNoticeTwo = tvNoticeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static SdkYoyolibDialogInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibDialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root rather than parent,
    // which bind needs. The manual addView below keeps the attach option, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sdk_yoyolib_dialog_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself. Throws NullPointerException for the first id not
   * found, ClassCastException if a found view has a different type than its field, and
   * ClassCastException if all are found but rootView is not a LinearLayout.
   */
  @NonNull
  public static SdkYoyolibDialogInputCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw below with id still holding the
    // lookup that failed. Only a full run reaches the return inside the block.
    missingId: {
      // Order matters because lookups stop at the first absent view. If both et_code and tv5 are
      // missing, id ends as R.id.et_code and only that one is reported.
      id = R.id.btn_try_code;
      YoyoRoundButton btnTryCode = rootView.findViewById(id);
      if (btnTryCode == null) {
        break missingId;
      }

      id = R.id.cl_qcode_view;
      ConstraintLayout clQcodeView = rootView.findViewById(id);
      if (clQcodeView == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_activation_notice;
      LinearLayoutCompat llActivationNotice = rootView.findViewById(id);
      if (llActivationNotice == null) {
        break missingId;
      }

      id = R.id.pb_qr_code;
      ProgressBar pbQrCode = rootView.findViewById(id);
      if (pbQrCode == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      View tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine10;
      View tvLine10 = rootView.findViewById(id);
      if (tvLine10 == null) {
        break missingId;
      }

      id = R.id.tvLine11;
      View tvLine11 = rootView.findViewById(id);
      if (tvLine11 == null) {
        break missingId;
      }

      id = R.id.tvLine12;
      View tvLine12 = rootView.findViewById(id);
      if (tvLine12 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      View tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvLine3;
      View tvLine3 = rootView.findViewById(id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tvLine4;
      View tvLine4 = rootView.findViewById(id);
      if (tvLine4 == null) {
        break missingId;
      }

      id = R.id.tvLine5;
      View tvLine5 = rootView.findViewById(id);
      if (tvLine5 == null) {
        break missingId;
      }

      id = R.id.tvLine6;
      View tvLine6 = rootView.findViewById(id);
      if (tvLine6 == null) {
        break missingId;
      }

      id = R.id.tvLine7;
      View tvLine7 = rootView.findViewById(id);
      if (tvLine7 == null) {
        break missingId;
      }

      id = R.id.tvLine8;
      View tvLine8 = rootView.findViewById(id);
      if (tvLine8 == null) {
        break missingId;
      }

      id = R.id.tvLine9;
      View tvLine9 = rootView.findViewById(id);
      if (tvLine9 == null) {
        break missingId;
      }

      id = R.id.tv_notice_one;
      TextView tvNoticeOne = rootView.findViewById(id);
      if (tvNoticeOne == null) {
        break missingId;
      }

      id = R.id.tv_notice_two;
      TextView tvNoticeTwo = rootView.findViewById(id);
      if (tvNoticeTwo == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all thirty-two lookups pass. A root of another
      // type therefore fails here with ClassCastException rather than a missing-view message.
      return new SdkYoyolibDialogInputCodeBinding((LinearLayout) rootView, btnTryCode, clQcodeView,
          etCode, ivQrCode, llActivationNotice, pbQrCode, tv1, tv10, tv11, tv12, tv2, tv3, tv4, tv5,
          tv6, tv7, tv8, tv9, tvLine1, tvLine10, tvLine11, tvLine12, tvLine2, tvLine3, tvLine4,
          tvLine5, tvLine6, tvLine7, tvLine8, tvLine9, tvNoticeOne, tvNoticeTwo);
    }
    // getResourceName gives the full name, in the form package:id/entry, for the id left by the
    // failed lookup; a missing et_code yields a message ending in id/et_code.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException even though no null is dereferenced, so callers handling
    // missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
