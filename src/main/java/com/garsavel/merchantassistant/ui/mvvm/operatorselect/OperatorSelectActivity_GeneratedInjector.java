/*
 * Injection method the component provides, so inject() can fill OperatorSelectActivity's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.operatorselect;

public interface OperatorSelectActivity_GeneratedInjector {
   void injectOperatorSelectActivity(OperatorSelectActivity activity);
}
