/*
 * Hilt entry point in the activity component, through which SaleQueryDetailsActivity receives its
 * injected dependencies.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SaleQueryDetailsActivity_GeneratedInjector {
  void injectSaleQueryDetailsActivity(SaleQueryDetailsActivity saleQueryDetailsActivity);
}
