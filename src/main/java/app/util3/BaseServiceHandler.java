/*
 * Abstract base that pairs ServiceListener with Handler.Callback and adds no members.
 */
package app.util3;

import android.os.Handler;

import app.callback.ServiceListener;

public abstract class BaseServiceHandler implements ServiceListener, Handler.Callback { }
