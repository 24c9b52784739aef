/*
 * Gives typed access to the one TextView, tvActiveCode, in the layout
 * sdk_yoyolib_view_ein_click_feedback_dlg, whose root must be a ConstraintLayout. The inflate
 * overloads build the tree, optionally attach it, and pass it to bind, which throws a
 * NullPointerException naming the id when the text view is absent.
 */
package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calmebex.yoyouicore.R;

import androidx.viewbinding.ViewBinding;

/**
 * 激活码提示
 */
public final class SdkYoyolibViewEinClickFeedbackDlgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActiveCode;

  private SdkYoyolibViewEinClickFeedbackDlgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActiveCode) {
    this.rootView = rootView;
    this.tvActiveCode = tvActiveCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibViewEinClickFeedbackDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibViewEinClickFeedbackDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sdk_yoyolib_view_ein_click_feedback_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkYoyolibViewEinClickFeedbackDlgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tv_active_code;
      TextView tvActiveCode = (TextView) rootView.findViewById(id);
      if (tvActiveCode == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another type throws
      // ClassCastException.
      return new SdkYoyolibViewEinClickFeedbackDlgBinding((ConstraintLayout) rootView,
          tvActiveCode);
    }
    // Reached only through the break above, when tv_active_code is not in the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
