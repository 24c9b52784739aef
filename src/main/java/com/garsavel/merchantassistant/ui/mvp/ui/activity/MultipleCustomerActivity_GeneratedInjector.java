/*
 * Injector interface with one method that takes a MultipleCustomerActivity for member injection.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface MultipleCustomerActivity_GeneratedInjector {
  void injectMultipleCustomerActivity(
      MultipleCustomerActivity multipleCustomerActivity);
}
