/*
 * Holds typed references to the views of the aty_sync layout, so callers reach them without
 * repeated lookups. An instance comes either from inflate, which builds the layout and then
 * delegates to bind, or from bind called directly on a tree that is already inflated. bind looks
 * up each required child in a fixed order and hands the title bar subtree to TitleBar1Binding. The
 * binding is constructed only after every lookup has succeeded; the first missing id stops the
 * search and is reported by name. Every field is final, so an instance always reflects the tree it
 * was bound to.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AtySyncBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is the concrete RelativeLayout that
   * bind casts the root to.
   */
  private final RelativeLayout rootView;

  public final CardView card1;

  public final CardView card2;

  public final ConstraintLayout colSelectDownload;

  public final TextView downloadAll;

  public final TextView downloadLatest;

  public final FrameLayout flAnimation;

  public final Guideline guideline2;

  public final ImageView imgDownloadBkg;

  public final ImageView imgDownloadCircle;

  public final ImageView imgDownloadState;

  public final ImageView iv1;

  public final ImageView iv2;

  public final ListView lvSyncResult;

  public final RelativeLayout rlNewDownload;

  /**
   * Nested binding for the title bar subtree, built from the view found under title_bar instead of
   * being stored as a raw View.
   */
  public final TitleBar1Binding titleBar;

  public final TextView tvDownloadAll;

  public final TextView tvDownloadLatest;

  public final TextView tvMsg;

  public final TextView tvNewDownload;

  public final TextView tvProcess;

  public final View v;

  /**
   * Private, so instances come only from bind, which passes an argument here only after its null
   * check has passed.
   */
  private AtySyncBinding(RelativeLayout rootView, CardView card1, CardView card2,
      ConstraintLayout colSelectDownload, TextView downloadAll, TextView downloadLatest,
      FrameLayout flAnimation, Guideline guideline2, ImageView imgDownloadBkg,
      ImageView imgDownloadCircle, ImageView imgDownloadState, ImageView iv1, ImageView iv2,
      ListView lvSyncResult, RelativeLayout rlNewDownload, TitleBar1Binding titleBar,
      TextView tvDownloadAll, TextView tvDownloadLatest, TextView tvMsg, TextView tvNewDownload,
      TextView tvProcess, View v) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.colSelectDownload = colSelectDownload;
    this.downloadAll = downloadAll;
    this.downloadLatest = downloadLatest;
    this.flAnimation = flAnimation;
    this.guideline2 = guideline2;
    this.imgDownloadBkg = imgDownloadBkg;
    this.imgDownloadCircle = imgDownloadCircle;
    this.imgDownloadState = imgDownloadState;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.lvSyncResult = lvSyncResult;
    this.rlNewDownload = rlNewDownload;
    this.titleBar = titleBar;
    this.tvDownloadAll = tvDownloadAll;
    this.tvDownloadLatest = tvDownloadLatest;
    this.tvMsg = tvMsg;
    this.tvNewDownload = tvNewDownload;
    this.tvProcess = tvProcess;
    this.v = v;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Variant with no parent: the inflated tree gets no layout params from a parent and is not
   * attached anywhere.
   */
  public static AtySyncBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AtySyncBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater's own attach flag is always false, so inflate returns the layout's root rather
    // than the parent, while parent still supplies layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.aty_sync, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup its id is stored in the shared local id, so when a check breaks out of the
   * missingId block, id still holds the id that failed. For example, if card1 and card2 are found
   * but col_select_download is absent, the break leaves id equal to R.ViewIds.col_select_download,
   * and the message names that resource. Views after the failing one are never looked up. A child
   * of a different type than its cast fails with ClassCastException instead.
   */
  public static AtySyncBinding bind(View rootView) {
    int id;
    // The labeled block gives every failed check a single exit to the throw below; the String
    // declared after it reuses the name, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.ViewIds.card1;
      CardView card1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.ViewIds.card2;
      CardView card2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.ViewIds.col_select_download;
      ConstraintLayout colSelectDownload = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colSelectDownload == null) {
        break missingId;
      }

      id = R.ViewIds.download_all;
      TextView downloadAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadAll == null) {
        break missingId;
      }

      id = R.ViewIds.download_latest;
      TextView downloadLatest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadLatest == null) {
        break missingId;
      }

      id = R.ViewIds.fl_animation;
      FrameLayout flAnimation = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.ViewIds.img_download_bkg;
      ImageView imgDownloadBkg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadBkg == null) {
        break missingId;
      }

      id = R.ViewIds.img_download_circle;
      ImageView imgDownloadCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadCircle == null) {
        break missingId;
      }

      id = R.ViewIds.img_download_state;
      ImageView imgDownloadState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadState == null) {
        break missingId;
      }

      id = R.ViewIds.iv1;
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv2;
      ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.ViewIds.lv_sync_result;
      ListView lvSyncResult = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvSyncResult == null) {
        break missingId;
      }

      id = R.ViewIds.rl_new_download;
      RelativeLayout rlNewDownload = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNewDownload == null) {
        break missingId;
      }

      id = R.ViewIds.title_bar;
      // Fetched as a plain View and checked for presence before TitleBar1Binding.bind is called on
      // it; any exception from that nested bind propagates before tv_download_all is looked up.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      id = R.ViewIds.tv_download_all;
      TextView tvDownloadAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAll == null) {
        break missingId;
      }

      id = R.ViewIds.tv_download_latest;
      TextView tvDownloadLatest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLatest == null) {
        break missingId;
      }

      id = R.ViewIds.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new_download;
      TextView tvNewDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewDownload == null) {
        break missingId;
      }

      id = R.ViewIds.tv_process;
      TextView tvProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.ViewIds.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to RelativeLayout, so a layout
      // with another root type fails here with ClassCastException.
      return new AtySyncBinding((RelativeLayout) rootView, card1, card2, colSelectDownload,
          downloadAll, downloadLatest, flAnimation, guideline2, imgDownloadBkg, imgDownloadCircle,
          imgDownloadState, iv1, iv2, lvSyncResult, rlNewDownload, binding_titleBar, tvDownloadAll,
          tvDownloadLatest, tvMsg, tvNewDownload, tvProcess, v);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
