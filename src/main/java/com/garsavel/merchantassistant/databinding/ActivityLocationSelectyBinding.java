/*
 * Gives typed access to the location selection layout: a search field and button, a map view with
 * a marker image, a RecyclerView, a loading view and a title bar include. The inflate methods
 * create the layout and delegate to bind. bind checks seven children in declaration order, each
 * failure naming the missing ID in a NullPointerException. The title bar is bound as soon as it is
 * found, so an error inside TitleBar1Binding.bind surfaces before the remaining views are checked.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityLocationSelectyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  /**
   * A nested binding over the included title bar; its children are reached through this object's
   * own fields.
   */
  @NonNull
  public final TitleBar1Binding deliveryTaskHistoryTitleBar;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivCenterMarker;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvPoiList;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without a cast failing.
   */
  @NonNull
  public final View viewLoading;

  private ActivityLocationSelectyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearch, @NonNull TitleBar1Binding deliveryTaskHistoryTitleBar,
      @NonNull ClearEditText etSearch, @NonNull ImageView ivCenterMarker,
      @NonNull MapView mapView, @NonNull RecyclerView rvPoiList, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.deliveryTaskHistoryTitleBar = deliveryTaskHistoryTitleBar;
    this.etSearch = etSearch;
    this.ivCenterMarker = ivCenterMarker;
    this.mapView = mapView;
    this.rvPoiList = rvPoiList;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand below, so bind receives the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_location_selecty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelectyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the code below the block can
    // name the missing view.
    int id;
    missingId: {
      id = R.ViewIds.btn_search;
      TextView btnSearch = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.deliveryTaskHistoryTitleBar;
      // Fetched as a plain View because TitleBar1Binding.bind does its own typed lookups inside
      // it.
      View deliveryTaskHistoryTitleBar = ViewBindings.findChildViewById(rootView, R.ViewIds.deliveryTaskHistoryTitleBar);
      if (deliveryTaskHistoryTitleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_deliveryTaskHistoryTitleBar = TitleBar1Binding.bind(deliveryTaskHistoryTitleBar);

      id = R.ViewIds.et_search;
      // The cast requires the layout to declare this ID on a ClearEditText or a subclass of it; a
      // plain EditText here raises a ClassCastException.
      ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.ViewIds.iv_center_marker;
      ImageView ivCenterMarker = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_center_marker);
      if (ivCenterMarker == null) {
        break missingId;
      }

      id = R.ViewIds.mapView;
      // The binding only stores the map view reference; no map lifecycle calls are made in this
      // class.
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.ViewIds.mapView);
      if (mapView == null) {
        break missingId;
      }

      id = R.ViewIds.rv_poi_list;
      RecyclerView rvPoiList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_poi_list);
      if (rvPoiList == null) {
        break missingId;
      }

      id = R.ViewIds.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, R.ViewIds.viewLoading);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new ActivityLocationSelectyBinding((LinearLayout) rootView, btnSearch,
          binding_deliveryTaskHistoryTitleBar, etSearch, ivCenterMarker, mapView, rvPoiList,
          viewLoading);
    }
    // Only the value held in id is reported; the views after the failing one are never looked up,
    // so only the first missing ID appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
