/*
 * Provider for OrderPickingModel: create returns one shared factory held in a lazily loaded holder
 * class, while each get or newInstance call builds a new model that has no dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

public final class OrderPickingModel_Factory implements javax.inject.Provider {

    public static OrderPickingModel_Factory create() {
        return OrderPickingModel_Factory.InstanceHolder.INSTANCE;
    }

    public static OrderPickingModel newInstance() {
        return new OrderPickingModel();
    }

    @Override
    public OrderPickingModel get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        static final OrderPickingModel_Factory INSTANCE = new OrderPickingModel_Factory();

        private InstanceHolder() {
        }
    }
}
