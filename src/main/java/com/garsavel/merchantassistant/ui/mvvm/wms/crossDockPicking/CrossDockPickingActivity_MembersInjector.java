/*
 * Injects the scan source into a CrossDockPickingActivity: create wraps a provider, and each
 * injectMembers call pulls one instance from it and assigns it to the activity's scanSource field.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking;

public final class CrossDockPickingActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider scanSourceProvider;

  private CrossDockPickingActivity_MembersInjector(
      javax.inject.Provider scanSourceProvider) {
    this.scanSourceProvider = scanSourceProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider scanSourceProvider) {
    return new CrossDockPickingActivity_MembersInjector(scanSourceProvider);
  }

  public static void injectScanSource(CrossDockPickingActivity instance,
      CrossDockPickingScanSource scanSource) {
    instance.scanSource = scanSource;
  }

  public void injectMembers(Object instance) {
    // Casts and forwards; an argument that is not a CrossDockPickingActivity throws
    // ClassCastException.
    injectMembers((CrossDockPickingActivity) instance);
  }

  public void injectMembers(CrossDockPickingActivity instance) {
    injectScanSource(instance, (CrossDockPickingScanSource) scanSourceProvider.get());
  }
}
