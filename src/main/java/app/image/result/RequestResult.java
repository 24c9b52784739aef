/*
 * Abstract base for results; each subclass must supply its Request.
 */
package app.image.result;

public abstract class RequestResult {
    public abstract Request getRequest();
}
