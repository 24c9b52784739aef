/*
 * Holds typed references to the fourteen child views of the activity_cargo_space_manager layout
 * plus its ConstraintLayout root. Both inflate overloads create the layout and end in bind. bind
 * looks the ids up one after another, in the same order as the constructor parameters, and wraps
 * the included title bar as a TitleBar1Binding. The first id not found stops the lookup and
 * becomes a NullPointerException that names it, so every public field of a returned binding is
 * non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCargoSpaceManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLine, line, line2 and section are typed as plain View, so bind accepts any view class
   * under those ids and callers get only View methods without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout cargoSpace;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout rlShelf;

  @NonNull
  public final LinearLayout rlStore;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final View section;

  /**
   * titleBar is a nested binding rather than a view; the included layout's root and children are
   * reached through it.
   */
  @NonNull
  public final TitleBar1Binding titleBar;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvStore;

  /**
   * The constructor is private and only stores its arguments; instances come from bind, which has
   * already checked each argument is non-null.
   */
  private ActivityCargoSpaceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull LinearLayout cargoSpace,
      @NonNull ConstraintLayout clBottom, @NonNull View line, @NonNull View line2,
      @NonNull LinearLayout rlShelf, @NonNull LinearLayout rlStore, @NonNull RecyclerView rvGoods,
      @NonNull View section, @NonNull TitleBar1Binding titleBar, @NonNull TextView tvPrint,
      @NonNull TextView tvSave, @NonNull TextView tvShelf, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cargoSpace = cargoSpace;
    this.clBottom = clBottom;
    this.line = line;
    this.line2 = line2;
    this.rlShelf = rlShelf;
    this.rlStore = rlStore;
    this.rvGoods = rvGoods;
    this.section = section;
    this.titleBar = titleBar;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.tvShelf = tvShelf;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCargoSpaceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCargoSpaceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always receives the layout root,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cargo_space_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCargoSpaceManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and the order decides the message: if both tvSave and tvStore
    // are missing, the exception names tvSave because it is checked first.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cargoSpace;
      LinearLayout cargoSpace = ViewBindings.findChildViewById(rootView, id);
      if (cargoSpace == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rlShelf;
      LinearLayout rlShelf = ViewBindings.findChildViewById(rootView, id);
      if (rlShelf == null) {
        break missingId;
      }

      id = R.id.rlStore;
      LinearLayout rlStore = ViewBindings.findChildViewById(rootView, id);
      if (rlStore == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The titleBar id is on an included layout's root, so it is found as a View and converted by
      // TitleBar1Binding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShelf;
      TextView tvShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or this line
      // throws a ClassCastException.
      return new ActivityCargoSpaceManagerBinding((ConstraintLayout) rootView, bottomLine,
          cargoSpace, clBottom, line, line2, rlShelf, rlStore, rvGoods, section, binding_titleBar,
          tvPrint, tvSave, tvShelf, tvStore);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
