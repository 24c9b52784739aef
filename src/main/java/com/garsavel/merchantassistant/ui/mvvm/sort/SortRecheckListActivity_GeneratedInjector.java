/*
 * Component contract that Hilt_SortRecheckListActivity.inject casts its component to in order to
 * inject the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

public interface SortRecheckListActivity_GeneratedInjector {

    void injectSortRecheckListActivity(SortRecheckListActivity activity);
}
