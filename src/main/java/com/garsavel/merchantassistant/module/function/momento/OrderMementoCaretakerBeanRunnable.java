package com.garsavel.merchantassistant.module.function.momento;

import com.garsavel.merchantassistant.net.response.DetailBean;

/**
 * Deferred task that applies one DetailBean change through OrderMementoCaretaker, picked by
 * construction index: 0 updates, 1 deletes, and any other value inserts. The bean reference is
 * stored as given, not copied, so changes made to the bean before run executes are what gets
 * applied. Because the default branch inserts, a wrong index inserts data instead of failing.
 */
public final /* synthetic */ class OrderMementoCaretakerBeanRunnable implements Runnable {
    public final /* synthetic */ DetailBean bean;

    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ OrderMementoCaretaker caretaker;

    public OrderMementoCaretakerBeanRunnable(OrderMementoCaretaker orderMementoCaretaker, DetailBean detailBean, int i) {
        this.caseIndex = i;
        this.caretaker = orderMementoCaretaker;
        this.bean = detailBean;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                OrderMementoCaretaker.runUpdate(this.caretaker, this.bean);
                return;
            case 1:
                OrderMementoCaretaker.runDelete(this.caretaker, this.bean);
                return;
            default:
                OrderMementoCaretaker.runInsert(this.caretaker, this.bean);
                return;
        }
    }
}
