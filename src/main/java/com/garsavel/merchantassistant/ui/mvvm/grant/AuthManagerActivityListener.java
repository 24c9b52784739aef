package com.garsavel.merchantassistant.ui.mvvm.grant;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.Callback;

/**
 * Forwards callback, load-more and item child click events to AuthManagerActivity.
 */
public final class AuthManagerActivityListener implements Callback, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
  /**
   * Keeps a strong reference to the activity for as long as this listener is held.
   */
  public final AuthManagerActivity activity;

  public AuthManagerActivityListener(AuthManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void callBack(Object obj) {
    // The cast throws if the callback delivers anything other than androidx.activity.result.ActivityResult.
    AuthManagerActivity.onSearchResult(this.activity, (androidx.activity.result.ActivityResult) obj);
  }

  @Override
  public void onLoadMoreRequested() {
    AuthManagerActivity.onLoadMore(this.activity);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    AuthManagerActivity.onItemChildClick(this.activity, baseQuickAdapter, view, position);
  }
}
