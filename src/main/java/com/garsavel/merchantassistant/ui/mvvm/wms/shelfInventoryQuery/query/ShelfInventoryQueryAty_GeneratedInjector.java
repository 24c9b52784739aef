package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

/**
 * 由 Hilt 生成的接口，用于向 {@link com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryAty}
 * 注入依赖。
 *
 * <p><b>注意：此类为 Hilt 自动生成代码，请勿修改。</b></p>
 */
public interface ShelfInventoryQueryAty_GeneratedInjector {
  /**
   * inject() casts generatedComponent() to this type and calls this once per activity.
   */
  void injectShelfInventoryQueryAty(
      ShelfInventoryQueryAty shelfInventoryQueryAty);
}
