package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

/**
 * 保存 {@link ShelfInventoryQueryViewModel} 在 KeyModule Multibinds 中使用的 Map key 名称。
 * <p><b>注意：此类为 Hilt 自动生成代码，请勿修改。</b></p>
 */
public final class ShelfInventoryQueryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShelfInventoryQueryViewModel keepFieldType;

  /**
   * Same string as the BindsModule key; both must name the view model class exactly.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryViewModel";
}
