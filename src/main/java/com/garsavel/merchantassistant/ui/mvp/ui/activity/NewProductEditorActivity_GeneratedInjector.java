/*
 * Injector interface with one method that takes a NewProductEditorActivity for member injection.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface NewProductEditorActivity_GeneratedInjector {
  void injectNewProductEditorActivity(
      NewProductEditorActivity newProductEditorActivity);
}
