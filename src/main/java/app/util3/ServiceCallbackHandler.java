/*
 * Abstract service handler that also implements ServiceCallbackListener, adding no members.
 */
package app.util3;

import app.callback.ServiceCallbackListener;

public abstract class ServiceCallbackHandler extends BaseServiceHandler implements ServiceCallbackListener { }
