package com.garsavel.merchantassistant.module.function.momento;

/**
 * Deferred task on OrderMementoCaretaker that takes no data. Index 0 deletes all entries, and any
 * other index removes. The index decides between these two very different operations, so an
 * incorrect value is silently accepted.
 */
public final /* synthetic */ class OrderMementoCaretakerRunnable implements Runnable {
    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ OrderMementoCaretaker caretaker;

    public OrderMementoCaretakerRunnable(OrderMementoCaretaker orderMementoCaretaker, int i) {
        this.caseIndex = i;
        this.caretaker = orderMementoCaretaker;
    }

    @Override
    public final void run() {
        if (this.caseIndex != 0) {
            OrderMementoCaretaker.runRemove(this.caretaker);
        } else {
            OrderMementoCaretaker.runDeleteAll(this.caretaker);
        }
    }
}
