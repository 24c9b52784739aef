/*
 * The component implements this method, and inject() casts the component to this interface to set
 * PendingOrderListActivity's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.pendingOrder;

public interface PendingOrderListActivity_GeneratedInjector {
   void injectPendingOrderListActivity(PendingOrderListActivity activity);
}
