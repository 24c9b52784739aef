/*
 * Contract for objects that save their state to a memento and restore it.
 */
package com.garsavel.merchantassistant.module.function.momento;

public interface IOrderMemento<T> {

    public T createMemento();

    public void restoreMemento(T memento);
}
