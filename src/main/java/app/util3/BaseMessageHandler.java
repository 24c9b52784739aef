/*
 * Abstract base that pairs MessageListener with Handler.Callback and adds no members.
 */
package app.util3;

import android.os.Handler;

import app.callback.MessageListener;

public abstract class BaseMessageHandler implements MessageListener, Handler.Callback { }
