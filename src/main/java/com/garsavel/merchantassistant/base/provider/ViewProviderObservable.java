/*
 * java.util.Observable ignores notifyObservers unless the changed flag is set, and clears it after
 * notifying, so each call here sets it again first.
 */
package com.garsavel.merchantassistant.base.provider;

import java.util.Observable;

/**
 * Tells the observers of a list view provider about new data. Every notify reaches them: the
 * changed flag is set first.
 */
public class ViewProviderObservable extends Observable {

    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
