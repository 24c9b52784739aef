package app.callback;

/**
 * The cashier service of the WangPOS SDK, as the pay module holds it once the SDK is bound; no
 * member is called on it.
 */
public interface TaskListener {
}
