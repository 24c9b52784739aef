/*
 * Abstract base that pairs TaskListener with Handler.Callback and adds no members.
 */
package app.util3;

import android.os.Handler;

import app.callback.TaskListener;

public abstract class BaseTaskHandler implements TaskListener, Handler.Callback { }
