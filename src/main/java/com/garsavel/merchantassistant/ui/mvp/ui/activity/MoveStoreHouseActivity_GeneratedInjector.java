/*
 * Injector interface with one method that takes a MoveStoreHouseActivity for member injection.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface MoveStoreHouseActivity_GeneratedInjector {
  void injectMoveStoreHouseActivity(
      MoveStoreHouseActivity moveStoreHouseActivity);
}
