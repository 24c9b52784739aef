/*
 * Adapts five static callbacks of CookPrintSettingActivity to Kotlin's one-argument Function1. The
 * kind picks the callback, and the untyped argument is cast to the type that callback takes:
 * Boolean, TextView or List.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.TextView;

import java.util.List;

public final class CookPrintSettingFunction
        implements kotlin.jvm.functions.Function1 {

    public CookPrintSettingFunction( CookPrintSettingActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which callback of the activity is invoked
    public final int kind;
    /**
     * Activity passed to every callback as the first argument.
     */
    public final CookPrintSettingActivity activity;

    @Override
    public Object invoke( Object obj ) {
        Object value;
        // Kinds 0 and 1 expect a Boolean, 2 a TextView, 3 a List, and any other value a List for
        // the second list handler; an argument of the wrong type throws ClassCastException.
        switch( this.kind ) {
            case 0:
                value = CookPrintSettingActivity.onFirstBooleanResult( activity, (Boolean) obj );
                break;
            case 1:
                value = CookPrintSettingActivity.onSecondBooleanResult( activity, (Boolean) obj );
                break;
            case 2:
                value = CookPrintSettingActivity.onTextViewResult( activity, (TextView) obj );
                break;
            case 3:
                value = CookPrintSettingActivity.onFirstListResult( activity, (List) obj );
                break;
            default:
                value = CookPrintSettingActivity.onSecondListResult( activity, (List) obj );
        }
        return value;
    }

} // end final class CookPrintSettingFunction
