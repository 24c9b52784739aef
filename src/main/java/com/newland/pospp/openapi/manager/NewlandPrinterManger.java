/*
 * Exposes the printer operations of a remote service reached through an IBinder. Each request
 * becomes an AIDL call, and the call's listener forwards results to the caller's callback. Every
 * print-style overload ends in one of two private routes: printByScript for PrinterScript jobs, or
 * printByXml for a file path plus an assets map. The printByScript route includes the text, QR
 * code, barcode, image, feed and cut helpers, each of which builds a one-item script. Remote calls
 * are wrapped in a Task around the callback and passed to background(), inherited from
 * AbstractServiceManager. String ids become a PrinterIdentify through createById, and a missing id
 * or identify is sent to the service as null.
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.PrinterScript;
import com.newland.pospp.openapi.model.printer.Barcode;
import com.newland.pospp.openapi.model.printer.Image;
import com.newland.pospp.openapi.model.printer.PrinterIdentify;
import com.newland.pospp.openapi.model.printer.PrinterState;
import com.newland.pospp.openapi.model.printer.Qrcode;
import com.newland.pospp.openapi.model.printer.Text;
import com.newland.pospp.openapi.services.INewlandPrinterService;
import com.newland.pospp.openapi.services.INewlandPrinterServiceListener;
import com.newland.pospp.openapi.services.INewlandPrinterStateListener;
import com.newland.pospp.openapi.services.INewlandSupportPrintersListener;

import java.util.HashMap;
import java.util.List;

public final class NewlandPrinterManger extends AbstractServiceManager implements INewlandPrinterManager {
    /**
     * Fully qualified name of the remote service interface; being public and static, it can be
     * read without creating a manager.
     */
    public static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandPrinterService";

    /**
     * Typed proxy over the binder, set once in the constructor and used by every request,
     * including the ones run from Task.execute.
     */
    private INewlandPrinterService printerService;

    /**
     * Private, so instances come only from newInstance; asInterface turns the raw binder into the
     * typed service interface.
     */
    private NewlandPrinterManger(IBinder binder) {
        this.printerService = INewlandPrinterService.Stub.asInterface(binder);
    }

    /**
     * Turns a plain id into an identify, e.g. "P1" becomes a PrinterIdentify whose id is "P1". A
     * null id stays null, so the id-taking overloads then behave like the ones given no printer.
     */
    private PrinterIdentify createById(String id) {
        return id == null ? null : new PrinterIdentify().setId(id);
    }

    /**
     * Each call wraps the binder in a new manager instance.
     */
    public static INewlandPrinterManager newInstance(IBinder binder) {
        return new NewlandPrinterManger(binder);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.PRINTER;
    }

    @Override
    public void displayManageView(INewlandSupportPrintersCallback printersCallback) {
        // The Task carries printersCallback into execute, where an AIDL listener relays the
        // service's onError and onSuccess straight to it.
        background(new Task<INewlandSupportPrintersCallback>(printersCallback) {
            @Override
            public void execute(final INewlandSupportPrintersCallback callback) throws RemoteException {
                printerService.displayManageView(new INewlandSupportPrintersListener.Stub() {
                    @Override
                    public void onError(NewlandError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(List<PrinterIdentify> identifies) {
                        callback.onSuccess(identifies);
                    }
                });
            }
        });
    }

    @Override
    public void getPrinterState(PrinterIdentify identify, INewlandPrinterStateCallback callback) {
        // A null callback ends the call before any remote work, so no state request is sent when
        // nobody would receive the answer.
        if (callback == null) return;
        background(new Task<INewlandPrinterStateCallback>(callback) {
            @Override
            public void execute(final INewlandPrinterStateCallback callback) throws RemoteException {
                // A null identify, as produced by the no-argument overload or a null id, is passed
                // to the service unchanged.
                printerService.getPrinterState(identify,new INewlandPrinterStateListener.Stub() {
                    @Override
                    public void onError(NewlandError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(PrinterIdentify identify, PrinterState state) {
                        // The identify reported here comes from the service, not the one passed
                        // in.
                        callback.onSuccess(identify,state);
                    }
                });
            }
        });

    }

    @Override
    public void getPrinterState(String id, INewlandPrinterStateCallback callback) {
        getPrinterState(createById(id),callback);
    }

    @Override
    public void getPrinterState(INewlandPrinterStateCallback callback) {
        // The cast selects the PrinterIdentify overload; a bare null would match both the
        // PrinterIdentify and the String versions, and the call would not compile.
        getPrinterState((PrinterIdentify) null,callback);
    }

    @Override
    public void getSupportPrinters(INewlandSupportPrintersCallback printersCallback) {
        // Returns quietly on a null callback, so the service is never asked for its printer list.
        if (printersCallback == null) return;
        background(new Task<INewlandSupportPrintersCallback>(printersCallback) {
            @Override
            public void execute(final INewlandSupportPrintersCallback callback) throws RemoteException {
                printerService.getSupportPrinters(new INewlandSupportPrintersListener.Stub() {
                    @Override
                    public void onError(NewlandError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(List<PrinterIdentify> printers) {
                        callback.onSuccess(printers);
                    }
                });
            }
        });
    }

    /**
     * The script is checked before the callback, so a null script throws even when the callback is
     * null, while a null callback with a valid script just returns without printing. The method is
     * synchronized on this manager, so concurrent callers run these checks and the hand-off to
     * background() one at a time.
     */
    private synchronized void printByScript(final PrinterIdentify identify, final PrinterScript script,INewlandPrintCallback callback) {
        if (script == null) throw new IllegalArgumentException("script can't null");
        if (callback == null) return;
        background(new Task<INewlandPrintCallback>(callback) {
            @Override
            public void execute(final INewlandPrintCallback callback) throws RemoteException {
                // The service reports only success or a NewlandError, and both are relayed
                // unchanged to the callback.
                printerService.printByScript(identify,script, new INewlandPrinterServiceListener.Stub() {
                    @Override
                    public void onError(NewlandError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    /**
     * Same order as printByScript: a null filePath throws before the callback check. Nothing here
     * checks assets, so a null map goes to the service as given.
     */
    private synchronized void printByXml(final PrinterIdentify identify, final String filePath, final HashMap<String,String> assets, INewlandPrintCallback callback) {
        if (filePath == null) throw new IllegalArgumentException("filePath can't null");
        if (callback == null) return;
        background(new Task<INewlandPrintCallback>(callback) {
            @Override
            public void execute(final INewlandPrintCallback callback) throws RemoteException {
                // identify may be null here, as the filePath-only overload passes.
                printerService.printByXml(identify,filePath, assets, new INewlandPrinterServiceListener.Stub() {
                    @Override
                    public void onError(NewlandError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    @Override
    public void print(PrinterIdentify identify, PrinterScript script, INewlandPrintCallback callback) {
        printByScript(identify,script,callback);
    }

    @Override
    public void print(PrinterScript script, INewlandPrintCallback callback) {
        printByScript(null,script,callback);
    }

    @Override
    public void print(String id, PrinterScript script, INewlandPrintCallback callback) {
        printByScript(createById(id),script,callback);
    }

    @Override
    public void print(PrinterIdentify identify, String filePath, HashMap<String, String> assets, INewlandPrintCallback callback) {
        printByXml(identify,filePath,assets,callback);
    }

    @Override
    public void print(String id, String filePath, HashMap<String, String> assets, INewlandPrintCallback callback) {
        printByXml(createById(id),filePath,assets,callback);
    }

    @Override
    public void print(String filePath, HashMap<String, String> assets, INewlandPrintCallback callback) {
        printByXml(null,filePath,assets,callback);
    }

    @Override
    public void printText(PrinterIdentify identify, Text text, INewlandPrintCallback callback) {
        // Validated before any script is built; the text becomes the only element of a new
        // PrinterScript, so each call is a separate printByScript request.
        if (text == null) throw new IllegalArgumentException("text can't null");
        PrinterScript script = new PrinterScript();
        script.addText(text);
        printByScript(identify,script,callback);
    }

    @Override
    public void printText(String id, Text text, INewlandPrintCallback callback) {
        printText(createById(id),text,callback);
    }

    @Override
    public void printText(Text text, INewlandPrintCallback callback) {
        printText((PrinterIdentify) null,text,callback);
    }

    @Override
    public void printQrcode(PrinterIdentify identify, Qrcode qrcode, INewlandPrintCallback callback) {
        // Same shape as printText: reject null, wrap the QR code in a one-element script, then
        // send it through printByScript.
        if (qrcode == null) throw new IllegalArgumentException("qrcode can't null");
        PrinterScript script = new PrinterScript();
        script.addQrcode(qrcode);
        printByScript(identify,script,callback);
    }

    @Override
    public void printQrcode(String id, Qrcode qrcode, INewlandPrintCallback callback) {
        printQrcode(createById(id),qrcode,callback);
    }

    @Override
    public void printQrcode(Qrcode qrcode, INewlandPrintCallback callback) {
        printQrcode((PrinterIdentify) null,qrcode,callback);
    }

    @Override
    public void printBarcode(PrinterIdentify identify, Barcode barcode, INewlandPrintCallback callback) {
        // A null barcode throws here, before printByScript can check the callback.
        if (barcode == null) throw new IllegalArgumentException("barcode can't null");
        PrinterScript script = new PrinterScript();
        script.addBarcode(barcode);
        printByScript(identify,script,callback);
    }

    @Override
    public void printBarcode(String id, Barcode barcode, INewlandPrintCallback callback) {
        printBarcode(createById(id),barcode,callback);
    }

    @Override
    public void printBarcode(Barcode barcode, INewlandPrintCallback callback) {
        printBarcode((PrinterIdentify) null,barcode,callback);
    }

    @Override
    public void printImage(PrinterIdentify identify, Image image, INewlandPrintCallback callback) {
        // A null image throws here; otherwise the image is sent as a one-element script.
        if (image == null) throw new IllegalArgumentException("image can't null");
        PrinterScript script = new PrinterScript();
        script.addImage(image);
        printByScript(identify,script,callback);
    }

    @Override
    public void printImage(String id, Image image, INewlandPrintCallback callback) {
        printImage(createById(id),image,callback);
    }

    @Override
    public void printImage(Image image, INewlandPrintCallback callback) {
        printImage((PrinterIdentify) null,image,callback);
    }

    @Override
    public void feedLine(PrinterIdentify identify, int lines, INewlandPrintCallback callback) {
        // lines is not range-checked here; any int, including zero or a negative value, goes into
        // the script as given.
        PrinterScript script = new PrinterScript();
        script.addFeedLine(lines);
        printByScript(identify,script,callback);
    }

    @Override
    public void feedLine(String id, int lines, INewlandPrintCallback callback) {
        feedLine(createById(id),lines,callback);
    }

    @Override
    public void feedLine(int lines, INewlandPrintCallback callback) {
        feedLine((PrinterIdentify) null,lines,callback);
    }

    @Override
    public void cutpaper(PrinterIdentify identify, int mode, INewlandPrintCallback callback) {
        // Nothing here validates mode; it goes to addCutPaper as given and is sent as a
        // one-element script.
        PrinterScript script = new PrinterScript();
        script.addCutPaper(mode);
        printByScript(identify,script,callback);
    }

    @Override
    public void cutpaper(String id, int mode, INewlandPrintCallback callback) {
        cutpaper(createById(id),mode,callback);
    }

    @Override
    public void cutpaper(int mode, INewlandPrintCallback callback) {
        cutpaper((PrinterIdentify) null,mode,callback);
    }
}
