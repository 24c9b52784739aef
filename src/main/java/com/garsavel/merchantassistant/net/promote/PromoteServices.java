/*
 * Static entry point handing out the PromoteService built by its companion's create().
 */
package com.garsavel.merchantassistant.net.promote;

public abstract class PromoteServices {

  static {
    PromoteService.Companion companion = PromoteService.Companion;
  }

  public static PromoteService getService() {
    return PromoteService.Companion.create();
  }

}
