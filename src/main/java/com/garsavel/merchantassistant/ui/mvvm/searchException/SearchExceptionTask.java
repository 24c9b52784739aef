/*
 * Defers one of three actions on a SearchExceptionAty until invoke is called, the action being
 * chosen by the kind given at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.searchException;

public final class SearchExceptionTask implements kotlin.jvm.functions.Function0 {
    public final SearchExceptionAty activity;
    /**
     * Value 0 runs readIntentType, 1 runs readExceptionList, and any other value runs closeScreen.
     */
    public final int kind;

    public SearchExceptionTask(SearchExceptionAty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each kind runs one specific callback on the activity
        switch (kind) {
            case 0:
                return SearchExceptionAty.readIntentType(activity);
            case 1:
                return SearchExceptionAty.readExceptionList(activity);
            default:
                return SearchExceptionAty.closeScreen(activity);
        }
    }
}
