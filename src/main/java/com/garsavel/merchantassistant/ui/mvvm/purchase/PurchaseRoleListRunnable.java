/*
 * Packs a target and two ints into a Kotlin Function0. invoke either forwards both ints to a role
 * list activity handler or, for any other type, calls into an o instance with them and catches an
 * IOException.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

import zj.o;

public final class PurchaseRoleListRunnable implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object target;
    public final int firstValue;
    public final int secondValue;

    /**
     * The selector is the third int and the target comes last, so new PurchaseRoleListRunnable(5,
     * 7, 0, activity) calls invoke$lambda$1(activity, 5, 7).
     */
    public PurchaseRoleListRunnable(int i, int i2, int i3, Object obj) {
        this.type = i3;
        this.target = obj;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return PurchaseRoleListActivity.invoke$lambda$1((PurchaseRoleListActivity) this.target, this.firstValue, this.secondValue);
            default: {
                o connection = (o) this.target;
                int first = this.firstValue;
                int second = this.secondValue;
                // A failed write closes the connection with PROTOCOL_ERROR
                try {
                    // The two stored ints go through in construction order, followed by true.
                    connection.H.h(first, second, true);
                } catch (IOException e) {
                    ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                    // The same code fills both arguments, and the exception is handed on rather
                    // than rethrown, so invoke still completes normally.
                    connection.a(code, code, e);
                }
                // Unit is returned on both the success and the failure path, so callers cannot
                // tell them apart from the return value.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
