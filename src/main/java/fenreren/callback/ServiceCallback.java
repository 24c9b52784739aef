/*
 * The same two callbacks as IServiceCallback, without extending IInterface.
 */
package fenreren.callback;

import android.os.Bundle;

public interface ServiceCallback { void onResponse(com.alipay.iot.bpaas.api.service.BPaaSResponse response); void onEvent(String params, String event, Bundle extras); }
