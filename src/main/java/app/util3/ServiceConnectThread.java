/*
 * Polls a given binder once per second for up to 300000 ms (five minutes) until the remote side
 * responds, then hands the binder to FenrerenManager.onConnected. Each round rebuilds the service
 * the same way onConnected does and stores it on the manager before checking it. Success needs
 * both the outer binder and the binder returned by getServiceBinder to be alive and to answer a
 * ping. If the manager is not in state 2 when the loop ends, a localized error goes out through
 * sendError.
 */
package app.util3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import weiposservice.ServiceConstants;
import weiposservice.FenrerenService;
import weiposservice.FenrerenServiceProxy;

/**
 * 轮询等待旺UI服务可用，超时后提示错误信息
 */
public final class ServiceConnectThread extends Thread {
    public final FenrerenManager manager;
    public final IBinder binder;

    public ServiceConnectThread(FenrerenManager manager, IBinder binder) {
        this.manager = manager;
        this.binder = binder;
    }

    @Override
    public final void run() {
        long endTime = System.currentTimeMillis() + 300000L;
        while (System.currentTimeMillis() < endTime) {
            int code = ServiceConstants.code;
            FenrerenService service;
            if (this.binder == null) {
                service = null;
            } else {
                IInterface localInterface = this.binder.queryLocalInterface("cn.weipass.service.IFenrerenService");
                if (localInterface != null && localInterface instanceof FenrerenService) {
                    service = (FenrerenService) localInterface;
                } else {
                    FenrerenServiceProxy proxy = new FenrerenServiceProxy();
                    proxy.remote = this.binder;
                    service = proxy;
                }
            }
            this.manager.service = service;
            if (this.manager.service != null) {
                IBinder serviceBinder = ((FenrerenServiceProxy) this.manager.service).remote;
                if (serviceBinder.pingBinder()) {
                    try {
                        serviceBinder = ((FenrerenServiceProxy) this.manager.service).getServiceBinder();
                        if (serviceBinder != null && serviceBinder.isBinderAlive() && serviceBinder.pingBinder()) {
                            // onConnected sets state to 2, which suppresses the timeout error
                            // after the loop.
                            this.manager.onConnected(this.binder);
                            break;
                        }
                    } catch (RemoteException e) {
                        // A remote failure counts as not ready; the loop sleeps and tries again.
                        e.printStackTrace();
                    }
                }
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                // An interrupt does not stop the polling; only the deadline ends the loop.
                e.printStackTrace();
            }
        }
        if (this.manager.state != 2) {
            String language = this.manager.context.getResources().getConfiguration().locale.getLanguage();
            if (language.endsWith("zh")) {
                this.manager.sendError("连接旺UI服务失败，请重启设备后重试，如果还不行则请联系技术支持！");
            } else {
                this.manager.sendError("Connection Wang UI service failure, please restart the device and try again, if not, please contact technical support!");
            }
        }
    }
}
