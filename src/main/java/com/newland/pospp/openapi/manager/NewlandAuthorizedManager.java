/*
 * Client-side manager for the authorization service: it turns a service binder into an
 * INewlandAuthorizedService proxy and offers an asynchronous request for an authorization code.
 * The request goes through the inherited background helper, and a remote listener stub relays the
 * service's answer to the caller's listener.
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.services.INewlandAuthorizedService;
import com.newland.pospp.openapi.services.INewlandAuthorizedServiceListener;

public final class NewlandAuthorizedManager extends AbstractServiceManager implements INewlandAuthorizedManager {
    private INewlandAuthorizedService service;
    public static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandAuthorizedService";

    /**
     * Instances are built only through newInstance; Stub.asInterface turns the raw binder into the
     * typed service proxy.
     */
    private NewlandAuthorizedManager(IBinder binder) {
        this.service = INewlandAuthorizedService.Stub.asInterface(binder);
    }

    public static INewlandAuthorizedManager newInstance(IBinder binder) {
        return new NewlandAuthorizedManager(binder);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.AUTHORIZED;
    }

    @Override
    public void getAuthorizationCode(final INewlandAuthorizedManagerListener listener) {
        // A null listener makes the call a silent no-op, so no remote request is made when nobody
        // would receive the result.
        if (listener == null) return;
        background(new Task<INewlandAuthorizedManagerListener>(listener) {
            @Override
            public void execute(final INewlandAuthorizedManagerListener listener) throws RemoteException {
                service.getAuthorizationCode(new INewlandAuthorizedServiceListener.Stub() {
                    @Override
                    public void onError(NewlandError error) {
                        listener.onError(error);
                    }

                    @Override
                    public void onSuccess(String authCode) {
                        listener.onSuccess(authCode);
                    }
                });
            }
        });

    }
}
