/*
 * Abstract base that pairs EventListener with Handler.Callback and adds no members.
 */
package app.util3;

import android.os.Handler;

import app.callback.EventListener;

public abstract class BaseEventHandler implements EventListener, Handler.Callback { }
