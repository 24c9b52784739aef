/*
 * Component contract that Hilt_SortOrderListActivity.inject casts its component to in order to
 * inject the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

public interface SortOrderListActivity_GeneratedInjector {

    void injectSortOrderListActivity(SortOrderListActivity activity);
}
