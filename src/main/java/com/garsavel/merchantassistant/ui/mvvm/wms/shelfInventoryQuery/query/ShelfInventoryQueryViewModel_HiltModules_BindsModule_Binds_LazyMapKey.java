package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

/**
 * 保存 {@link ShelfInventoryQueryViewModel} 在 Multibinds 中使用的 Map key 名称。
 * <p><b>注意：此类为 Hilt 自动生成代码，请勿修改。</b></p>
 */
public final class ShelfInventoryQueryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShelfInventoryQueryViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name; moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryViewModel";
}
