package app.eventbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.calmebex.yoyobase.AppFragment;
import cn.calmebex.yoyocore.utils.log.LogExtKt;

import events.EventBusHelper;

/**
 * Keeps the fragment subscribed to the event bus from ON_START until ON_STOP, so events arrive
 * only while it is started.
 */
public final class EventBusRegistrar implements LifecycleObserver {
    public EventBusRegistrar(AppFragment appFragment) {
        this.subscriber = appFragment;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void register() {
        EventBusHelper eventBus = EventBusHelper.getDefault();
        Object obj = this.subscriber;
        boolean registered;
        // Reads the subscriptions map while holding the bus monitor; a fragment that is already
        // registered is not registered again on a later ON_START.
        synchronized (eventBus) {
            registered = eventBus.subscriptions.containsKey(obj);
        }
        if (!registered) {
            EventBusHelper.getDefault().register(this.subscriber);
            LogExtKt.logD("EventBus-->" + this.subscriber.getClass().getSimpleName() + " registered");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void unregister() {
        EventBusHelper.getDefault().unregister(this.subscriber);
        LogExtKt.logD("EventBus-->" + this.subscriber.getClass().getSimpleName() + " unregistered");
    }

    public final AppFragment subscriber;
}
