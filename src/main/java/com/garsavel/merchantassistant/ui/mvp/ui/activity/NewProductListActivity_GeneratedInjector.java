/*
 * Injector interface with one method that takes a NewProductListActivity for member injection.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface NewProductListActivity_GeneratedInjector {
  void injectNewProductListActivity(NewProductListActivity newProductListActivity);
}
