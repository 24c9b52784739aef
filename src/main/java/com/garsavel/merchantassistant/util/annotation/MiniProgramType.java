/*
 * Source-only annotation carrying two int type constants, 0 and 1.
 */
package com.garsavel.merchantassistant.util.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MiniProgramType {
  int YOU_PI = 0;
  int YOU_CAI = 1;
}
