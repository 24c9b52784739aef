/*
 * Groups a lookup key, its request data and the listener waiting on it.
 */
package app.core;

import app.request.RequestListener;

public final class PendingRequest {
    public String key;
    public RequestData request;
    public RequestListener listener;
}
