/*
 * Declares the single injection entry point that Hilt_LTestAty calls with itself.
 */
package com.garsavel.merchantassistant.ui;

public interface LTestAty_GeneratedInjector {
    void injectLTestAty(LTestAty lTestAty);
}
