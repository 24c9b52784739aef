/*
 * Callback contract with start and stop signals plus a float volume-change notification.
 */
package app.callback2;

public interface ValueCallback2 {
    void start();

    void stop();

    void onVolumeChanged(float value);
}
