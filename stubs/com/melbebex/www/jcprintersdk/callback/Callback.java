// Stand-in for the label-printer SDK's connection callback (com.melbebex.www.jcprintersdk.callback.Callback).
package com.melbebex.www.jcprintersdk.callback;

public interface Callback {
    void onConnectSuccess(String address, int type);

    void onDisConnect();
}
