/*
 * Rx filter predicate that ItemListManager uses to test each list element as a merge partner for
 * one item.
 */
package com.garsavel.merchantassistant.base.list;

import io.reactivex.functions.Predicate;

public final class ItemMergePredicate
        implements Predicate {
    public final int mode;
    public final ItemListManager manager;
    public final Object item;
    public ItemMergePredicate(ItemListManager itemListManager, Object object, int n) {
        this.mode = n;
        this.manager = itemListManager;
        this.item = object;
    }

    // mode 0: match for adding an item, otherwise match for changing an item
    @Override
    public final boolean test(Object object) {
        // Any mode other than 0 uses the change check, which excludes the element identical to
        // item; the add check has no such exclusion.
        switch (mode) {
            case 0: {
                return ItemListManager.isAddMergeable(this.manager, this.item, object);
            }
        }
        return ItemListManager.isChangeMergeable(this.manager, this.item, object);
    }
}
