/*
 * A Collection that wraps a List and mirrors each add, removal and change to a RecyclerView
 * adapter and then to the registered ListChangeListeners. add puts items at the front and
 * addToLast at the end; removing the last element fires itemRemoved and then itemCleared.
 * contains, iterator, toArray, containsAll and retainAll go straight to the list and send no
 * notifications.
 */
package com.garsavel.merchantassistant.base.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ListManager<T> implements Collection<T> {

    private List<T> list;

    private final List<ListChangeListener<T>> listChangeListeners;

    public ListManager(List<T> list) {
        // The listener list is created before setList, which keeps the caller's list itself rather
        // than the empty placeholder; passing null leaves list null.
        this.listChangeListeners = new ArrayList<>();
        this.list = new ArrayList<>();
        setList(list);
    }

    private RecyclerView.Adapter<?> adapter;

    public ListManager() {
        list = new ArrayList<>();
        listChangeListeners = new ArrayList<>();
    }

    @Override
    public int size() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <t> t[] toArray(t[] t) {
        return list.toArray(t);
    }

    @Override
    public boolean add(T t) {
        // Returns false only when there is no list; listeners read the new item from position 0
        // after the adapter is told.
        if (list == null) {
            return false;
        }
        list.add(0, t);
        if (adapter != null) {
            adapter.notifyItemInserted(0);
        }
        notifyListenersInserted(0);
        return true;
    }

    /**
     * 添加到尾部
     *
     * @param t 要添加的元素
     */
    public void addToLast(T t) {
        if (list == null || t == null) {
            return;
        }
        // Inserting at the current size appends: with 3 items, the new one lands at index 3.
        int f = list.size();
        list.add(f, t);
        if (adapter != null) {
            adapter.notifyItemInserted(f);
        }
        notifyListenersInserted(f);
    }

    private boolean remove(int t) {
        // Out-of-range indices, including -1 from indexOf, return false, so missing items are
        // ignored.
        if (list == null || t < 0 || t >= list.size()) {
            return false;
        } else {
            T remove = list.get(t);
            list.remove(t);
            if (adapter != null) {
                adapter.notifyItemRemoved(t);
            }
            notifyListenersRemoved(remove, t);
            // Emptying the list sends itemRemoved first, then itemCleared.
            if (list.isEmpty()) {
                notifyListenersCleared();
            }
            return true;
        }
    }

    @Override
    public boolean remove(Object o) {
        if (o == null) {
            return false;
        }
        return remove(list.indexOf(o));
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return list.containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        if (collection == null) {
            return false;
        }
        // Each element goes to the front, so [a, b] ends up as [b, a, ...]; the method returns
        // true even when nothing could be added.
        for (T t : collection) {
            add(t);
        }
        return true;
    }


    @Override
    public boolean removeAll(Collection<?> collection) {
        if (collection == null) {
            return false;
        }
        for (Object o : collection) {
            // Only the first occurrence of each element is removed, and the method returns true
            // whether or not anything changed.
            int i = list.indexOf(o);
            remove(i);
        }
        return true;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return list.retainAll(collection);
    }

    @Override
    public void clear() {
        // The adapter refresh and itemCleared are sent even when the list was already empty or
        // null.
        if (list != null) {
            list.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        notifyListenersCleared();
    }

    /**
     * 主动调用刷新
     */
    public void change(int position) {
        // No range check is made; listeners read list.get(position), so the position must be valid
        // when listeners are registered.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        notifyListenersChanged(position);
    }

    /**
     * 主动调用刷新
     */
    public void change(T t) {
        // An item that is not in the list gives -1.
        change(list.indexOf(t));
    }

    public T get(int index) {
        if (list != null) {
            return list.get(index);
        } else {
            return null;
        }
    }

    public int indexOf(Object o) {
        if (list != null) {
            return list.indexOf(o);
        }
        return -1;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public List<T> getList() {
        return list;
    }

    public void addOnListChangeListener(ListChangeListener<T> listChangeListener) {
        listChangeListeners.add(listChangeListener);
    }

    public void removeListChangeListeners() {
        listChangeListeners.clear();
    }

    /**
     * The notify helpers run after the list is updated, so they read the item at its new position.
     */
    private void notifyListenersChanged(int p) {
        if (!listChangeListeners.isEmpty()) {
            for (ListChangeListener<T> listener : listChangeListeners) {
                listener.itemChanged(list.get(p), p);
            }
        }
    }

    private void notifyListenersInserted(int p) {
        if (!listChangeListeners.isEmpty()) {
            for (ListChangeListener<T> listener : listChangeListeners) {
                listener.itemAdded(list.get(p), p);
            }
        }
    }

    private void notifyListenersRemoved(T t, int p) {
        if (!listChangeListeners.isEmpty()) {
            for (ListChangeListener<T> listener : listChangeListeners) {
                listener.itemRemoved(t, p);
            }
        }
    }

    private void notifyListenersCleared() {
        if (!listChangeListeners.isEmpty()) {
            for (ListChangeListener<T> listener : listChangeListeners) {
                listener.itemCleared();
            }
        }
    }
}
