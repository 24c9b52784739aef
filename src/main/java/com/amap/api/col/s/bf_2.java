/*
 * Constructor ignores its context argument and sets up no state.
 */
package com.amap.api.col.s;

import android.content.Context;

public final class bf_2 {
    public bf_2(Context context) {
    }
}
