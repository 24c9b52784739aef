/*
 * A single method with no arguments, so it carries no result or error.
 */
package callback;

/**
 * Told when the BPaaS service has been initialised for an app.
 */
public interface InitListener {
    void onInited();
}
