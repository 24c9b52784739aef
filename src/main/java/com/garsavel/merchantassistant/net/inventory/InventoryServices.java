/*
 * Static entry point handing out the InventoryService built by its companion's create().
 */
package com.garsavel.merchantassistant.net.inventory;

public abstract class InventoryServices {

  static {
    InventoryService.Companion companion = InventoryService.Companion;
  }

  public static InventoryService getService() {
    return InventoryService.Companion.create();
  }

}
