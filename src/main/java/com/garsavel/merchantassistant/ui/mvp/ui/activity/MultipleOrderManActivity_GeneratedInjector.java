/*
 * Injector interface with one method that takes a MultipleOrderManActivity for member injection.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface MultipleOrderManActivity_GeneratedInjector {
  void injectMultipleOrderManActivity(
      MultipleOrderManActivity multipleOrderManActivity);
}
