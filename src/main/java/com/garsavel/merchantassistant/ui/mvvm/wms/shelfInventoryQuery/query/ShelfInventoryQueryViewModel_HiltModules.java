/*
 * Groups the modules for ShelfInventoryQueryViewModel: BindsModule declares binding the view model
 * as a ViewModel, and KeyModule.provide() returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import androidx.lifecycle.ViewModel;

/**
 * {@link ShelfInventoryQueryViewModel} 的 Hilt 模块相关类。
 * <p><b>注意：此类为 Hilt 自动生成代码，请勿修改。</b></p>
 */
public final class ShelfInventoryQueryViewModel_HiltModules {
  /**
   * The private constructors, here and in the nested modules, stop these holders from being
   * instantiated.
   */
  private ShelfInventoryQueryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShelfInventoryQueryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
