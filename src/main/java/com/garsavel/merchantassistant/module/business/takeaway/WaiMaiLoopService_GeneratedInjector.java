/*
 * Declares the hook that injects dependencies into a WaiMaiLoopService instance.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

public interface WaiMaiLoopService_GeneratedInjector {
  void injectWaiMaiLoopService(WaiMaiLoopService waiMaiLoopService);
}
