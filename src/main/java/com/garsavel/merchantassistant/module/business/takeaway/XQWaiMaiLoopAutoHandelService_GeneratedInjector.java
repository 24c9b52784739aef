/*
 * Declares the injection entry point that fills this service's @Inject fields.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

public interface XQWaiMaiLoopAutoHandelService_GeneratedInjector {
  void injectXQWaiMaiLoopAutoHandelService(
      XQWaiMaiLoopAutoHandelService xqWaiMaiLoopAutoHandelService);
}
