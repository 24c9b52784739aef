/*
 * Abstract service handler that also implements ServiceStateListener, adding no members.
 */
package app.util3;

import app.callback.ServiceStateListener;

public abstract class ServiceStateHandler extends BaseServiceHandler implements ServiceStateListener { }
