/*
 * Injector interface with one method that takes a MoveStoreHouseDetailActivity for member
 * injection.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface MoveStoreHouseDetailActivity_GeneratedInjector {
  void injectMoveStoreHouseDetailActivity(
      MoveStoreHouseDetailActivity moveStoreHouseDetailActivity);
}
