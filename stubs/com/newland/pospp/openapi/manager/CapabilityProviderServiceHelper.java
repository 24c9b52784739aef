package com.newland.pospp.openapi.manager;

import android.content.Context;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK capability provider helper: asks for managers as
 * ServiceManagersHelper does, so each request is answered with error 257 (service not found).
 */
public class CapabilityProviderServiceHelper extends ServiceManagersHelper {

    public CapabilityProviderServiceHelper(Context context) {
        super(context);
    }
}
