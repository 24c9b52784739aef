/*
 * Binder-facing callback that delivers a response object, and events with params, an event name
 * and extras.
 */
package fenreren.callback;

import android.os.Bundle;
import android.os.IInterface;

public interface IServiceCallback extends IInterface { void onResponse(com.alipay.iot.bpaas.api.service.BPaaSResponse response); void onEvent(String params, String event, Bundle extras); }
