/*
 * Construction only fetches the application context and CallbackHandler.getInstance(), storing
 * neither.
 */
package com.amap.api.col.s;

import android.content.Context;

import app.task.CallbackHandler;

public class ax {

    public ax(Context context) {
        context.getApplicationContext();
        CallbackHandler.getInstance();
    }
}
