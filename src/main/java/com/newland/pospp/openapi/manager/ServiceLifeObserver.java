/*
 * Ties a connected capability's service to an androidx Lifecycle: when the observed owner reaches
 * ON_DESTROY, the helper is told to disconnect that capability's service.
 */
package com.newland.pospp.openapi.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.newland.pospp.openapi.model.CapabilityType;

/**
 * Service生命周期观察者
 * */
class ServiceLifeObserver implements LifecycleObserver{

    private ServiceManagersHelper mHelper;
    private CapabilityType type;

    public ServiceLifeObserver(ServiceManagersHelper mHelper, CapabilityType type) {
        this.mHelper = mHelper;
        this.type = type;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A null helper or type turns the callback into a no-op instead of a NullPointerException.
        if (mHelper != null && type != null) {
            mHelper.disconnectService(type);
        }
    }

}
