package com.landicorp.android.eptapi.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): a handler whose messages wait while it is
 * paused and are handled once it resumes.
 */
public class PausableHandler extends Handler {

    private final List<Message> held = new ArrayList<>();
    private boolean paused;

    public PausableHandler() {
        this(Looper.getMainLooper());
    }

    public PausableHandler(Looper looper) {
        super(looper);
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        for (Message message : held) {
            sendMessage(message);
        }
        held.clear();
    }

    @Override
    public void dispatchMessage(Message msg) {
        synchronized (this) {
            if (paused) {
                held.add(Message.obtain(msg));
                return;
            }
        }
        super.dispatchMessage(msg);
    }
}
