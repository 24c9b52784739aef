/*
 * Wraps a remote scanner service reached through an IBinder, covering scanner listing, scanning,
 * stopping and per-scanner objects. Asynchronous requests wrap the caller's callback in a Task
 * passed to the inherited background(), and AIDL listener stubs relay onError and onSuccess back
 * to it. getScanner fetches a binder for one scanner and picks the accessory or plain stub by the
 * identify's type. It then wraps that stub in the inner NewlandScanner, which sends its own scans
 * through the same background(). NewlandScanner also exposes accessory settings that fall back to
 * false or null when the wrapped scanner is not an accessory one.
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.AccessoryCmd;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerIdentify;
import com.newland.pospp.openapi.model.ScannerType;
import com.newland.pospp.openapi.services.AccessoryScannerStub;
import com.newland.pospp.openapi.services.IAccessoryScanner;
import com.newland.pospp.openapi.services.INewlandScanListener;
import com.newland.pospp.openapi.services.INewlandScannerService;
import com.newland.pospp.openapi.services.INewlandSupportScannersListener;
import com.newland.pospp.openapi.services.IScanner;
import com.newland.pospp.openapi.services.ScannerStub;

import java.util.List;

public class NewlandScannerManager extends AbstractServiceManager implements INewlandScannerManager {
    /**
     * Fully qualified name of the remote scanner service interface.
     */
    public static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandScannerService";

    /**
     * Typed proxy set once in the constructor; every manager method, including Task bodies run
     * later, calls through it.
     */
    private INewlandScannerService service;

    private NewlandScannerManager(IBinder binder) {
        service = INewlandScannerService.Stub.asInterface(binder);
    }

    public static INewlandScannerManager newInstance(IBinder binder) {
        return new NewlandScannerManager(binder);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.SCANNER;
    }

    @Override
    public void getSupportScanners(INewlandSupportScannersCallback callback) {
        // A null callback returns before any remote call, so the scanner list is not requested.
        if (callback == null) return;
        background(new Task<INewlandSupportScannersCallback>(callback) {
            @Override
            public void execute(final INewlandSupportScannersCallback callback) throws RemoteException {
                service.getSupportScanners(new INewlandSupportScannersListener.Stub() {
                    @Override
                    public void onError(NewlandError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(List<ScannerIdentify> identifies) {
                        callback.onSuccess(identifies);
                    }
                });
            }
        });
    }

    @Override
    public IScanner getScanner(ScannerIdentify identify) {
        // Unlike the callback-based methods, this remote call is made directly on the caller's
        // thread and returns the binder synchronously.
        IBinder binder = service.getScanner(identify);
        // Only an identify whose type is ACCESSORY gets the accessory stub. A null identify, as
        // getScanner() passes, or any other type gets ScannerStub. The choice matters because
        // NewlandScanner's accessory methods work only when the wrapped object implements
        // IAccessoryScanner.
        IScanner scanner = identify != null && identify.getType() == ScannerType.ACCESSORY ? AccessoryScannerStub.asInterface(binder) : ScannerStub.asInterface(binder);
        // The wrapper is returned instead of the stub so that its scans run through background().
        return new NewlandScanner(scanner);
    }

    @Override
    public IScanner getScanner() {
        return getScanner(null);
    }

    @Override
    public void scan(INewlandScanCallback callback) {
        scan(null,callback);
    }

    @Override
    public void scan(final ScannerContext context, INewlandScanCallback callback) {
        // Returns quietly on a null callback; context may be null, as scan(callback) passes, and
        // is sent to the service as given.
        if (callback == null) return;
        background(new Task<INewlandScanCallback>(callback) {
            @Override
            public void execute(final INewlandScanCallback callback) throws RemoteException {
                service.scan(context, new INewlandScanListener.Stub() {
                    @Override
                    public void onError(NewlandError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(String content) {
                        callback.onSuccess(content);
                    }
                });
            }
        });
    }

    @Override
    public void stop() {
        // There is no callback to report to, so the Task is built with null and stop sends no
        // result or error back.
        background(new Task<ICallback>(null){
            @Override
            public void execute(ICallback callback) throws RemoteException {
                service.stop();
            }
        });
    }

    /**
     * Wraps a scanner; accessory-only operations return false or null when the
     * wrapped scanner is not an accessory scanner.
     */
    public class NewlandScanner implements IScanner,IAccessoryScanner {
        /**
         * Stub chosen in getScanner. Every method delegates to it, and the accessory ones first
         * test whether it implements IAccessoryScanner.
         */
        private final IScanner mScanner;

        /**
         * Private, yet reachable from getScanner because this is an inner class. Being non-static,
         * each wrapper also holds its manager, whose background() its scan method uses.
         */
        private NewlandScanner(IScanner scanner) {
            this.mScanner=scanner;
        }


        @Override
        public ScannerType getScannerType() {
            return mScanner.getScannerType();
        }

        @Override
        public String getDescription() {
            return mScanner.getDescription();
        }

        @Override
        public void scan(INewlandScanListener listener) {
            scan(null,listener);
        }

        @Override
        public void scan(final ScannerContext context, final INewlandScanListener listener) {
            // The listener is adapted into a callback so it fits Task's type, then wrapped again
            // as a Stub for the remote scanner. Results flow from the remote Stub through this
            // callback to the caller's listener unchanged.
            final INewlandScanCallback scanCallback = new INewlandScanCallback() {
                @Override
                public void onError(NewlandError error) {
                    listener.onError(error);
                }

                @Override
                public void onSuccess(String content) {
                    listener.onSuccess(content);
                }
            };
            background(new Task<INewlandScanCallback>(scanCallback) {
                @Override
                public void execute(final INewlandScanCallback callback) {
                    mScanner.scan(context, new INewlandScanListener.Stub() {
                        @Override
                        public void onError(NewlandError error) {
                            callback.onError(error);
                        }

                        @Override
                        public void onSuccess(String content) {
                            callback.onSuccess(content);
                        }
                    });
                }
            });
        }

        @Override
        public void setCameraLight(final boolean open) {
            // Called directly rather than through background(), so it runs on the caller's thread,
            // as do stop and all the accessory methods below.
            mScanner.setCameraLight(open);
        }

        @Override
        public void stop() {
            mScanner.stop();
        }

        @Override
        public boolean setLED(boolean open) {
            IScanner temp = mScanner;
            // The && short-circuits: setLED is called only when the instanceof test passes,
            // otherwise false is returned without touching the scanner.
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).setLED(open);
        }

        @Override
        public boolean setVoice(String filePath) {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).setVoice(filePath);
        }

        @Override
        public boolean setVolume(int volume) {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).setVolume(volume);
        }

        @Override
        public boolean setPrefix(String text) {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).setPrefix(text);
        }

        @Override
        public boolean setSuffix(String text) {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).setSuffix(text);
        }

        @Override
        public boolean setAmount(String number) {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).setAmount(number);
        }

        @Override
        public boolean setPrompt(String tone) {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).setPrompt(tone);
        }

        @Override
        public String getAppVersion() {
            IScanner temp = mScanner;
            // Getters use the conditional operator, so a non-accessory scanner yields null and the
            // remote getter is never called.
            return temp instanceof IAccessoryScanner?((IAccessoryScanner)temp).getAppVersion():null;
        }

        @Override
        public String getBootVersion() {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner?((IAccessoryScanner)temp).getBootVersion():null;
        }

        @Override
        public boolean setEndWithEnter(boolean endWithEnter) {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).setEndWithEnter(endWithEnter);
        }

        @Override
        public boolean setEnable(boolean isEnable) {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).setEnable(isEnable);
        }

        @Override
        public String getVID() {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner?((IAccessoryScanner)temp).getVID():null;
        }

        @Override
        public String getPID() {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner?((IAccessoryScanner)temp).getPID():null;
        }

        @Override
        public String getMasterVersion() {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner?((IAccessoryScanner)temp).getMasterVersion():null;
        }

        @Override
        public String getPN() {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner?((IAccessoryScanner)temp).getPN():null;
        }

        @Override
        public String getSN() {
            IScanner temp = mScanner;
            return temp instanceof IAccessoryScanner?((IAccessoryScanner)temp).getSN():null;
        }

        @Override
        public boolean execute(AccessoryCmd cmd) {
            IScanner temp = mScanner;
            // The command is forwarded as is; false means either a non-accessory scanner or a
            // false reply from the accessory scanner.
            return temp instanceof IAccessoryScanner && ((IAccessoryScanner)temp).execute(cmd);
        }
    }
}
