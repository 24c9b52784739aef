/*
 * Declares an entry point installed in the singleton component; its single method injects
 * dependencies into a MyApplication instance.
 */
package com.garsavel.merchantassistant.app;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
