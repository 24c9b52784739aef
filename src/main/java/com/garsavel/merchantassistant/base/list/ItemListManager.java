/*
 * Manages a list shown by a RecyclerView and puts new items at the front unless a merge strategy
 * says an existing item should absorb them. Each add first calls onPreItemAdd on every listener,
 * then the optional interceptor, which can drop the item, then the merge search; the item is then
 * either merged by doMerge into the first matching element or inserted at index 0. Each insert,
 * change and removal is reported to the adapter, if set, and then to the listeners with its
 * position. Batch adds and changeItem find merge partners through ItemMergePredicate, which calls
 * back into the static helpers here.
 */
package com.garsavel.merchantassistant.base.list;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.util.DisposableObserver1;


import io.reactivex.Observable;
import app.config.CartPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemListManager<T> implements IListManage<T> {

    /**
     * May be null; every notification checks it, so the list can be changed before an adapter is
     * attached.
     */
    private RecyclerView.Adapter adapter;
    /**
     * For each pair, the first argument is the element that stays in the list and the second is
     * the one folded into it.
     */
    private ItemMergeStrategy<? super T, ? super T> itemMergeStrategy;
    /**
     * Listeners run in registration order for each insert, change and removal.
     */
    private final List<onItemAddListener<? super T>> onItemAddListeners = new ArrayList<>();
    /**
     * When null, addItem, both removeItem forms, changeItem(int) and clear return without doing
     * anything.
     */
    private List<T> list;
    private ItemAddInterceptor<? super T> itemAddInterceptor;

    public ItemListManager() {
    }

    public ItemListManager(List<T> list) {
        this.list = list;
    }

    /**
     * Static bridges let ItemMergePredicate, which holds a raw ItemListManager, reach the private
     * merge checks.
     */
    public static boolean isAddMergeable(ItemListManager manager, Object item, Object other) {
        return manager.isAddMergeableItem(item, other);
    }

    public static boolean isChangeMergeable(ItemListManager manager, Object item, Object other) {
        return manager.isChangeMergeableItem(item, other);
    }

    /**
     * Listeners get onPreItemAdd even for items the interceptor then drops.
     */
    private void addToList(T t) {
        if (list != null) {
            if (!onItemAddListeners.isEmpty()) {
                for (onItemAddListener<? super T> listener : onItemAddListeners) {
                    listener.onPreItemAdd(t);
                }
            }
            if (itemAddInterceptor != null && itemAddInterceptor.strategy(t)) {
                return;
            }
            List<T> collect = new ArrayList<>();
            checkNull();
            // Every match is collected, but only the first is used: with [a, b] where both match,
            // the new item is merged into a.
            for (T item : list) {
                if (itemMergeStrategy.isMerge(item, t)) {
                    collect.add(item);
                }
            }
            if (!collect.isEmpty()) {
                merge(collect.get(0), t, true);
            } else {
                doInsert(t, true);
            }
        }
    }

    private boolean isAddMergeableItem(Object item, Object toAdd) {
        // The arguments are swapped so the strategy sees (existing element, new item), the same
        // order as the loop in addToList.
        return itemMergeStrategy.isMerge((T) toAdd, (T) item);
    }

    /**
     * The default strategy never merges, so every add inserts and changeItem only refreshes.
     */
    private void checkNull() {
        if (itemMergeStrategy == null) {
            itemMergeStrategy = new ItemMergeStrategy<T, T>() {
                @Override
                public boolean isMerge(T t, T p) {
                    return false;
                }

                @Override
                public void doMerge(T u, T q) {
                }
            };
        }
    }

    /**
     * When isAll is false, the adapter is not notified, but the listeners still are.
     */
    private void doInsert(T t, boolean isAll) {
        list.add(0, t);
        notifyItemInserted(0, isAll);
    }

    private void notifyItemInserted(final int p, boolean isAll) {
        if (adapter != null && isAll) {
            notifyItemInsertPos(p);
        }
        if (!onItemAddListeners.isEmpty()) {
            for (onItemAddListener<? super T> listener : onItemAddListeners) {
                T t = list.get(p);
                listener.onItemInserted(t, p, isAll);
            }
        }
    }

    private void notifyItemInsertPos(int p) {
        adapter.notifyItemInserted(p);
        // When this flag is set, a full refresh follows the item insert notification.
        if (CartPrefs.screenOrientation) {
            adapter.notifyDataSetChanged();
        }
    }

    private void notifyItemRemoved(final T t, final int p) {
        if (adapter != null) {
            notifyItemRemovePos(p);
        }
        if (! onItemAddListeners.isEmpty()) {
            for (onItemAddListener<? super T> listener : onItemAddListeners) {
                listener.onItemRemoved(t, p);
            }
        }
    }

    private void notifyItemRemovePos(int p) {
        adapter.notifyItemRemoved(p);
        if (CartPrefs.screenOrientation) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addItem(T t) {
        addToList(t);
    }

    @Override
    public void addItemList(List<T> list) {
        // Each element goes through the same steps as addItem. Only the last one sends an
        // item-level adapter notification, and the final notifyDataSetChanged covers the rest.
        // Since each element goes to index 0, input [a, b, c] ends up as [c, b, a] ahead of the
        // old items. An element can also merge into one added earlier in the same batch.
        if (list != null) {
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                T t = iterator.next();
                if (!onItemAddListeners.isEmpty()) {
                    for (onItemAddListener<? super T> listener : onItemAddListeners) {
                        listener.onPreItemAdd(t);
                    }
                }
                if (itemAddInterceptor != null && itemAddInterceptor.strategy(t)) {
                    continue;
                }
                List<T> collect = new ArrayList<>();
                checkNull();
                // fromIterable without a scheduler emits synchronously during subscribe, so
                // collect is complete when subscribe returns.
                Observable observable = Observable.fromIterable(this.list);
                ItemMergePredicate predicate = new ItemMergePredicate(this, t, 0);
                DisposableObserver1<T> observer = new DisposableObserver1<T>() {
                    @Override
                    public void onNext(T t) {
                        collect.add(t);
                    }
                };
                observable.filter(predicate).subscribe(observer);
                // True only for the last element of the batch.
                boolean isAll = !iterator.hasNext();
                if (!collect.isEmpty()) {
                    merge(collect.get(0), t, isAll);
                } else {
                    doInsert(t, isAll);
                }
            }
            notifyDateChanged();
        }
    }

    @Override
    public void removeItem(final T t) {
        if (t == null || list == null || !list.contains(t)) {
            return;
        }
        // indexOf picks the first equal element.
        removeItem(list.indexOf(t));
    }

    @Override
    public void removeItem(int position) {
        if (list == null) {
            return;
        }
        // The position must be in range, because List.get throws otherwise; the item is read
        // before removal so listeners receive it.
        final T t = list.get(position);
        list.remove(position);
        notifyItemRemoved(t, position);
    }

    /**
     * Unlike removeAllItem, this does one full refresh and sends no onItemRemoved callbacks.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDateChanged();
        }
    }

    @Override
    public void changeItem(T t) {
        changeItem(list.indexOf(t));
    }

    @Override
    public void changeItem(int position) {
        // Looks for another element that can be folded into the item at position. Example: with
        // [x, y], changing position 0 and isMerge(y, x) true calls doMerge(x, y), removes y, then
        // sends onItemChanged(x, 0) and onItemRemoved(y, 1).
        if (list == null || position >= list.size() || position < 0) {
            return;
        }
        final T t = list.get(position);
        List<T> collect = new ArrayList<>();
        checkNull();
        Observable observable = Observable.fromIterable(list);
        ItemMergePredicate predicate = new ItemMergePredicate(this, t, 1);
        DisposableObserver1<T> observer = new DisposableObserver1<T>() {
            @Override
            public void onNext(T t) {
                collect.add(t);
            }
        };
        observable.filter(predicate).subscribe(observer);
        if (!collect.isEmpty()) {
            merge(t, collect.get(0), true);
            removeItem(collect.get(0));
        } else {
            notifyItemChanged(position, true);
        }
    }

    /**
     * 判断两个item能否合并
     */
    private boolean isChangeMergeableItem(Object item, Object other) {
        // The identity check stops an element from matching itself.
        return other != item && itemMergeStrategy.isMerge((T) other, (T) item);
    }

    private void merge(T merged, T other, boolean b) {
        if (itemMergeStrategy != null) {
            itemMergeStrategy.doMerge(merged, other);
        }
        // lastIndexOf locates the kept element; when it returns -1, listeners are skipped.
        notifyItemChanged(list.lastIndexOf(merged), b);
    }


    private void notifyItemChanged(int p, boolean notifyPos) {
        if (adapter != null && notifyPos) {
            notifyItemChangedPos(p);
        }
        if (!onItemAddListeners.isEmpty()) {
            for (onItemAddListener<? super T> listener : onItemAddListeners) {
                if (p != -1) {
                    listener.onItemChanged(list.get(p), p);
                }
            }
        }
    }

    private void notifyItemChangedPos(int p) {
        // When this flag is set, a full refresh replaces the single-item change.
        if (CartPrefs.screenOrientation) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(p);
        }
    }

    @Override
    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public List<T> getList() {
        return list;
    }

    @Override
    public Iterator<T> iterator() {
        return new MyListIterator();
    }

    /**
     * Removal goes through the underlying iterator, and the position recorded by next() is what
     * gets reported.
     */
    public final class MyListIterator implements Iterator<T> {

        private final Iterator<T> iterator;
        private T nextObject;
        private int nextPosition = -1;

        public MyListIterator() {
            iterator = list != null ? list.iterator() : null;
        }

        @Override
        public boolean hasNext() {
            return iterator != null && iterator.hasNext();
        }

        @Override
        public T next() {
            nextObject = iterator != null ? iterator.next() : null;
            if (nextObject != null && list != null) {
                // indexOf gives the first equal element's position.
                nextPosition = list.indexOf(nextObject);
            }
            return nextObject;
        }

        @Override
        public void remove() {
            if (iterator != null) {
                iterator.remove();
                if (nextPosition != -1) {
                    notifyItemRemoved(nextObject, nextPosition);
                }
            }
        }
    }

    public void setItemMergeStrategy(ItemMergeStrategy<? super T, ? super T> itemMergeStrategy) {
        this.itemMergeStrategy = itemMergeStrategy;
    }

    @Override
    public void removeAllItem() {
        // Each removal is reported on its own; since the head is always removed, [a, b, c]
        // produces three onItemRemoved calls at position 0.
        if (list != null) {
            Iterator<T> it = iterator();
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        }
    }

    /**
     * No duplicate check is made, so a listener added twice is called twice.
     */
    public void addOnItemAddListener(onItemAddListener<? super T> onItemAddListener) {
        onItemAddListeners.add(onItemAddListener);
    }

    public void removeAllOnAddChangListener() {
        onItemAddListeners.clear();
    }

    /**
     * onPreItemAdd comes before the interceptor and merge check; the others follow the list
     * change.
     */
    public interface onItemAddListener<T> {
        void onPreItemAdd(T t);

        void onItemInserted(T t, int position, boolean notifyAll);

        void onItemChanged(T newT, int position);

        void onItemRemoved(T removedT, final int position);
    }

    @Override
    public void notifyDateChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An interceptor returning true drops the item; ListItemAddInterceptor can combine several.
     */
    @Deprecated
    public void setItemAddInterceptor(ItemAddInterceptor<? super T> itemAddInterceptor) {
        this.itemAddInterceptor = itemAddInterceptor;
    }
}
