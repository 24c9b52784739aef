/*
 * This is a plain mutable holder: only kind is fixed at construction, and the other fields keep
 * Java defaults until set, as ServiceRequest.fail does.
 */
package requests;

import android.os.Bundle;

/**
 * The answer to one ServiceRequest: success, or a failure code with the service's sub-code as
 * message; data holds the reply bundle of a successful call.
 */
public final class IpcResponse {
    public final int kind;

    public boolean success;

    public int code;

    public String message;

    public Bundle data;

    public IpcResponse(int kind) {
        this.kind = kind;
    }
}
