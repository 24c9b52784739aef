/*
 * Binds a LinearLayout-rooted layout holding two YoyoRoundButtons and two TextViews to final
 * fields. The inflate methods load the layout and pass its root to bind. Bind finds each view by
 * id in a fixed order and throws on the first one missing, so a binding is built only when all
 * four exist.
 */
package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calmebex.yoyobase.view.roundview.YoyoRoundButton;
import cn.calmebex.yoyouicore.R;

import androidx.viewbinding.ViewBinding;

public final class SdkYoyolibDialogLearnConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YoyoRoundButton cancelBtn;

  @NonNull
  public final YoyoRoundButton sureBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * cancelBtn and sureBtn share a type, as do tvContent and tvTitle. Only the argument order in
   * bind keeps each view in its own field.
   */
  private SdkYoyolibDialogLearnConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull YoyoRoundButton cancelBtn, @NonNull YoyoRoundButton sureBtn,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.sureBtn = sureBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibDialogLearnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibDialogLearnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent's layout params yet
    // return the layout's own root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sdk_yoyolib_dialog_learn_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkYoyolibDialogLearnConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id naming that view. For example, if sureBtn is
    // absent, cancelBtn is found first and the message names sureBtn.
    missingId: {
      id = R.id.cancelBtn;
      YoyoRoundButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      YoyoRoundButton sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SdkYoyolibDialogLearnConfirmBinding((LinearLayout) rootView, cancelBtn, sureBtn,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
