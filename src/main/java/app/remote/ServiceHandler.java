/*
 * Implementers get three callbacks for one call. onEvent receives an id, a data string and an
 * extra Bundle, and onResponse receives a ServiceRequest.
 */
package app.remote;

import android.os.Bundle;

import requests.ServiceRequest;

/**
 * Receives what happens to one BPaaS call: events the service sends while it runs, its timeout,
 * and its answer.
 */
public interface ServiceHandler {
    void onEvent(String eventId, String data, Bundle extra);

    void onTimeout();

    void onResponse(ServiceRequest response);
}
