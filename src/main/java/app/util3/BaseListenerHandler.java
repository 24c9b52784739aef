/*
 * Abstract base that pairs ListenerBase with Handler.Callback and adds no members.
 */
package app.util3;

import android.os.Handler;

import app.callback.ListenerBase;

public abstract class BaseListenerHandler implements ListenerBase, Handler.Callback { }
