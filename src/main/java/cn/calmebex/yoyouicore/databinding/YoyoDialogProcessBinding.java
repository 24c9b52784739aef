/*
 * Gives typed access to five views of the layout yoyo_dialog_process under a ConstraintLayout
 * root: an ImageView, a LinearLayout, a ProgressBar and two TextViews. Both inflate overloads end
 * in bind, which looks them up by id in declaration order and calls the private constructor only
 * when all five are found. The first missing id stops the lookups and is reported by resource name
 * in a NullPointerException.
 */
package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calmebex.yoyouicore.R;

import androidx.viewbinding.ViewBinding;

public final class YoyoDialogProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ProgressBar pbProcess;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvProcess;

  /**
   * tvDownloading and tvProcess share a type, so their order here must match the call in bind or
   * the two text views would be swapped without a compile error.
   */
  private YoyoDialogProcessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llClose, @NonNull ProgressBar pbProcess,
      @NonNull TextView tvDownloading, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llClose = llClose;
    this.pbProcess = pbProcess;
    this.tvDownloading = tvDownloading;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoyoDialogProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoyoDialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent is applied below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.yoyo_dialog_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoyoDialogProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ivIcon is missing, the break leaves id at this value and none of the later four views
      // is searched.
      id = R.ViewIds.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.llClose;
      LinearLayout llClose = (LinearLayout) rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.ViewIds.pbProcess;
      ProgressBar pbProcess = (ProgressBar) rootView.findViewById(id);
      if (pbProcess == null) {
        break missingId;
      }

      id = R.ViewIds.tvDownloading;
      TextView tvDownloading = (TextView) rootView.findViewById(id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.ViewIds.tvProcess;
      TextView tvProcess = (TextView) rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      return new YoyoDialogProcessBinding((ConstraintLayout) rootView, ivIcon, llClose, pbProcess,
          tvDownloading, tvProcess);
    }
    // getResourceName yields package:type/entry, so the message names the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
