/*
 * Construction creates an ArrayList and a Timer, fetches the application context and
 * CallbackHandler instance, and keeps none.
 */
package com.amap.api.col.s;

import android.content.Context;

import java.util.ArrayList;
import java.util.Timer;

import app.task.CallbackHandler;

public final class bb_2 {

    public bb_2(Context context) {
        new ArrayList();
        new Timer();
        context.getApplicationContext();
        CallbackHandler.getInstance();
    }

}
