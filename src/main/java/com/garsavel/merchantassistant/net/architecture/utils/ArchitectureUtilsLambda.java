/*
 * A Function1 that carries one set of captured search state and, on invoke, forwards it together
 * with its argument to the search-detail success or error handler on ArchitectureUtils. The
 * constructor used fixes which handler runs. The argument must then be a List for kind 0 or a
 * Throwable for kind 1.
 */
package com.garsavel.merchantassistant.net.architecture.utils;

import com.garsavel.merchantassistant.bean.SearchBean;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ArchitectureUtilsLambda implements Function1 {
    // 0: 处理结果列表；1: 处理异常
    public final int kind;
    /**
     * Every field is final and assigned only in a constructor, so each invocation passes the same
     * captured values.
     */
    public final List list;
    public final Integer[] integerArgs;
    public final String[][] stringArgs;
    public final int mode;
    public final SearchBean searchDetailBean;
    public final List secondList;
    public final AppCompatActivity coroutineScope;
    public final Function3 callback;

    /**
     * Chosen when the AppCompatActivity comes after the second list. This order sets kind 0.
     */
    public ArchitectureUtilsLambda(List list, Integer[] integerArgs, String[][] stringArgs, int mode,
            SearchBean searchDetailBean, List secondList, AppCompatActivity coroutineScope, Function3 callback) {
        kind = 0;
        this.list = list;
        this.integerArgs = integerArgs;
        this.stringArgs = stringArgs;
        this.mode = mode;
        this.searchDetailBean = searchDetailBean;
        this.secondList = secondList;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    Function3 callback = this.callback;
                    // The raw List cast leaves element types unchecked; a non-List argument throws
                    // ClassCastException here.
                    List result = (List) arg;
                    return ArchitectureUtils.handleSearchDetailSuccess(list, integerArgs, stringArgs, this.mode,
                            searchDetailBean, secondList, coroutineScope, callback, result);
                }
            // Any kind other than 0 takes this branch, and the constructors set kind to 0 or 1
            // only.
            default:
                {
                    Function3 callback = this.callback;
                    Throwable error = (Throwable) arg;
                    // The error handler takes coroutineScope before secondList, the reverse of the
                    // success handler's order, matching the parameter order of the constructor
                    // that sets kind 1.
                    return ArchitectureUtils.handleSearchDetailError(list, integerArgs, stringArgs, this.mode,
                            searchDetailBean, coroutineScope, secondList, callback, error);
                }
        }
    }

    /**
     * Takes the same parameters as the other constructor, but with the AppCompatActivity before the
     * second list. This order sets kind 1.
     */
    public ArchitectureUtilsLambda(List list, Integer[] integerArgs, String[][] stringArgs, int mode,
            SearchBean searchDetailBean, AppCompatActivity coroutineScope, List secondList, Function3 callback) {
        kind = 1;
        this.list = list;
        this.integerArgs = integerArgs;
        this.stringArgs = stringArgs;
        this.mode = mode;
        this.searchDetailBean = searchDetailBean;
        this.coroutineScope = coroutineScope;
        this.secondList = secondList;
        this.callback = callback;
    }
}
