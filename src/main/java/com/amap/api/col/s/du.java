/*
 * Rule whose c() check passes only when DeviceState reports state 1 for the stored context.
 */
package com.amap.api.col.s;

import android.content.Context;

import app.task.DeviceState;
import app.task.Rule;

public final class du extends Rule {
    public final Context b;

    public du(Context b) {
        this.b = b;
    }

    @Override
    public final boolean c() {
        Context context = this.b;
        // Starting at -1 makes a throwing DeviceState call count as failing.
        int state = -1;

        try {
            state = DeviceState.getState(context);
        } catch (Throwable e) {
        }

        return state == 1;
    }
}
