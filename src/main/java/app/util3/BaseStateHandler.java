/*
 * Abstract base that pairs StateListener with Handler.Callback and adds no members.
 */
package app.util3;

import android.os.Handler;

import app.callback.StateListener;

public abstract class BaseStateHandler implements StateListener, Handler.Callback { }
