/*
 * Callback interface reporting successful initialization, teardown, or an error message.
 */
package app.callback;

public interface InitCallback {

    void onInitOk();

    void onDestroy();

    void onError(String msg);
}
