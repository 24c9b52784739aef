/*
 * Abstract base that pairs CallbackListener with Handler.Callback and adds no members.
 */
package app.util3;

import android.os.Handler;

import app.callback.CallbackListener;

public abstract class BaseCallbackHandler implements CallbackListener, Handler.Callback { }
