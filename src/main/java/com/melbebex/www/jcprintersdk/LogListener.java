/*
 * Receives log output as a tag plus its message text.
 */
package com.melbebex.www.jcprintersdk;

public interface LogListener {
    void onLog(String tag, String data);
}
