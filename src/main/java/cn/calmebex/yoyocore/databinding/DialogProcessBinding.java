/*
 * Binds the dialog_process layout to typed fields: an icon, a close container, a progress bar and
 * two texts. Either inflate method creates the layout and then calls bind. bind resolves five
 * required child views by id, checking each for null, and wraps them with the root cast to
 * ConstraintLayout. The first missing view stops the lookup and raises an exception that names its
 * resource id.
 */
package cn.calmebex.yoyocore.databinding;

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
import androidx.viewbinding.ViewBinding;

import cn.calmebex.yoyocore.R;

public final class DialogProcessBinding implements ViewBinding {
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

  private DialogProcessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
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
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_width and layout_height are not resolved into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be made. The view is added below, so the
    // returned root stays the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_process, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    // Lookups go in the order ivIcon, llClose, pbProcess, tvDownloading, tvProcess. id holds
    // whichever one failed when the block is left early.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.pbProcess;
      ProgressBar pbProcess = rootView.findViewById(id);
      if (pbProcess == null) {
        break missingId;
      }

      id = R.id.tvDownloading;
      TextView tvDownloading = rootView.findViewById(id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      // Reaches here only when all five views were found. The root must be a ConstraintLayout or
      // the cast fails.
      return new DialogProcessBinding((ConstraintLayout) rootView, ivIcon, llClose, pbProcess,
          tvDownloading, tvProcess);
    }
    // Turns the numeric id into its "package:id/name" string so the error shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
