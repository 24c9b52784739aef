package com.garsavel.merchantassistant.module.function.momento;

import java.util.List;

/**
 * Deferred task that passes a whole list to OrderMementoCaretaker, picked by construction index: 0
 * resets, 1 updates, and any other value stores. The list reference is kept as given, so the
 * list's contents at run time, not at construction, are what gets used.
 */
public final /* synthetic */ class OrderMementoCaretakerListRunnable implements Runnable {
    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ OrderMementoCaretaker caretaker;

    public final /* synthetic */ List list;

    public OrderMementoCaretakerListRunnable(OrderMementoCaretaker orderMementoCaretaker, List list, int i) {
        this.caseIndex = i;
        this.caretaker = orderMementoCaretaker;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                OrderMementoCaretaker.runResetList(this.caretaker, this.list);
                return;
            case 1:
                OrderMementoCaretaker.runUpdateList(this.caretaker, this.list);
                return;
            default:
                OrderMementoCaretaker.runStoreList(this.caretaker, this.list);
                return;
        }
    }
}
