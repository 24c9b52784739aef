/*
 * Keeps an ordered list of ItemAddInterceptor and applies them through a ListItemAddInterceptor
 * built over that list. One overload removes from a list, in place, every element that the
 * combined strategy flags with true. The other returns the verdict for a single element. A null
 * list or a null element gives no change or false, and a null interceptor is not registered.
 */
package com.garsavel.merchantassistant.util.interceptor;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ListItemAddInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ArrayInterceptor<T> implements IArrayInterceptor<T> {

    private final List<ItemAddInterceptor<T>> itemAddInterceptors = new ArrayList<>();

    public ArrayInterceptor() {
    }



    @Override
    public void interceptor(List<T> list) {
        if (list==null) return;
        // The wrapper is built on each call over the current registrations.
        ItemAddInterceptor<T> listItemAddInterceptor = new ListItemAddInterceptor<>(itemAddInterceptors);
        ListIterator<T> iterator = list.listIterator();
        while (iterator.hasNext()) {
            T next = iterator.next();
            if (listItemAddInterceptor.strategy(next)) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // list.remove would raise mid-iteration, and it requires a list that supports
                // removal.
                iterator.remove();
            }
        }
    }

    @Override
    public void registerInterceptor(ItemAddInterceptor<T> itemAddInterceptor) {
        if (itemAddInterceptor==null) return;
        itemAddInterceptors.add(itemAddInterceptor);
    }

    @Override
    public boolean interceptor(T t) {
        if (t==null) return false;
        ItemAddInterceptor<T> listItemAddInterceptor = new ListItemAddInterceptor<>(itemAddInterceptors);
        return listItemAddInterceptor.strategy(t);
    }


}
