/*
 * Ties a fragment's EventBus subscription to its lifecycle: once attached as an observer, ON_START
 * registers the fragment with the default bus and ON_STOP unregisters it, logging each step.
 */
package app.eventbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.calmebex.yoyobase.AppFragment;
import cn.calmebex.yoyocore.utils.log.LogExtKt;

import org.greenrobot.eventbus.EventBus;

public final class EventBusRegistrar implements LifecycleObserver {
    public EventBusRegistrar(AppFragment appFragment) {
        this.subscriber = appFragment;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void register() {
        // A fragment that is already registered is not registered again on a later ON_START.
        if (!EventBus.getDefault().isRegistered(this.subscriber)) {
            EventBus.getDefault().register(this.subscriber);
            LogExtKt.logD("EventBus-->" + this.subscriber.getClass().getSimpleName() + " registered");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void unregister() {
        // Runs on ON_STOP, which for an observed lifecycle follows ON_START, so the fragment
        // registered there is removed here.
        EventBus.getDefault().unregister(this.subscriber);
        LogExtKt.logD("EventBus-->" + this.subscriber.getClass().getSimpleName() + " unregistered");
    }

    /**
     * The fragment whose subscriber methods receive events from the default bus.
     */
    public final AppFragment subscriber;
}
