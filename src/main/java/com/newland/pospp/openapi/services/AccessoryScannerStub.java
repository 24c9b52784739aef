/*
 * Adds an accessory-scanner command set on top of ScannerStub's binder protocol, using two extra
 * transaction codes. On the client, Proxy turns each query into a key string sent with code 8.
 * Each setting becomes a Bundle taken from a fresh AccessoryCmd and sent with code 7. On the
 * service, onTransact decodes these two codes, calls the abstract methods the subclass implements,
 * and passes every other code to ScannerStub.
 */
package com.newland.pospp.openapi.services;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.AccessoryCmd;

/**
 * 外设模式下指令通知实现
 */
public abstract class AccessoryScannerStub extends ScannerStub implements IAccessoryScanner{

    /**
     * Written by Proxy and checked by onTransact for codes 7 and 8. Client and service must use
     * this exact string, or enforceInterface throws.
     */
    private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IScanner";

    /**
     * Returns null for a null binder. A binder with no local IScanner object (one from another
     * process) is wrapped in a Proxy, and a local object is cast and returned directly.
     */
    public static IAccessoryScanner asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof IScanner)) {
            return new Proxy(obj);
        }
        return (IAccessoryScanner) iin;
    }

    public static class Proxy extends ScannerStub.Proxy implements IAccessoryScanner{

        public Proxy(IBinder remote) {
            super(remote);
        }
        /**
         * Sends the key with code 8 and returns the string from the reply. A RemoteException is
         * printed and the method returns null.
         */
        private String get(String key) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            String _result = null;
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(key);
                // transaction 8: read a value by key
                mRemote.transact(8, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readString();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                // Recycling in finally returns both parcels to the pool even when transact throws.
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        }

        /**
         * Sends the bundle with code 7. The service answers with one byte, and only the value 1
         * counts as success. A RemoteException is printed and the method returns false.
         */
        private boolean set(Bundle bundle){
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            boolean _result = false;
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeBundle(bundle);
                // transaction 7: apply a command bundle
                mRemote.transact(7, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readByte() == 1;
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        }

        @Override
        public boolean execute(AccessoryCmd cmd){
            return set(cmd.getBundle());
        }

        @Override
        public String getAppVersion(){
            return get("AppVersion");
        }

        @Override
        public String getBootVersion(){
            return get("BootVersion");
        }

        @Override
        public String getMasterVersion(){
            return get("MasterVersion");
        }

        @Override
        public String getPID(){
            return get("PID");
        }

        @Override
        public String getPN(){
            return get("PN");
        }

        @Override
        public String getSN(){
            return get("SN");
        }

        @Override
        public String getVID(){
            return get("VID");
        }

        @Override
        public boolean setAmount(String amount){
            // Each setter builds a new AccessoryCmd with only its own setter applied, so one call
            // sends one setting. To send several settings in one transaction, fill a single
            // AccessoryCmd and pass it to execute.
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setAmount(amount);
            return set(cmd.getBundle());
        }

        @Override
        public boolean setEnable(boolean enable){
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setEnable(enable);
            return set(cmd.getBundle());
        }

        @Override
        public boolean setEndWithEnter(boolean endWithEnter){
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setEndWithEnter(endWithEnter);
            return set(cmd.getBundle());
        }

        @Override
        public boolean setLED(boolean led){
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setLED(led);
            return set(cmd.getBundle());
        }

        @Override
        public boolean setPrefix(String prefix){
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setPrefix(prefix);
            return set(cmd.getBundle());
        }

        @Override
        public boolean setPrompt(String prompt){
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setPrompt(prompt);
            return set(cmd.getBundle());
        }

        @Override
        public boolean setSuffix(String suffix){
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setSuffix(suffix);
            return set(cmd.getBundle());
        }

        @Override
        public boolean setVoice(String voice){
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setVoice(voice);
            return set(cmd.getBundle());
        }

        @Override
        public boolean setVolume(int volume){
            AccessoryCmd cmd = new AccessoryCmd();
            cmd.setVolume(volume);
            return set(cmd.getBundle());
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean _result = false;
        switch (code) {
            case 7:
                data.enforceInterface(DESCRIPTOR);
                // The bundle is wrapped in a new AccessoryCmd, and every code-7 request reaches
                // the implementation through execute. The service-side setAmount, setLED and the
                // other setters are not called from here.
                Bundle bundle = data.readBundle();
                AccessoryCmd cmd = new AccessoryCmd();
                cmd.setBundle(bundle);
                _result = execute(cmd);
                reply.writeNoException();
                // Writes 1 for true and 0 for false, matching the == 1 test in Proxy.set.
                reply.writeByte(_result ? (byte) 1 : 0);
                return true;
            case 8:
                data.enforceInterface(DESCRIPTOR);
                String key = data.readString();
                // A key that matches no case is answered with this empty string, not an error. For
                // example, "MODEL" yields "".
                String keyVal = "";
                switch (key){
                    case "AppVersion":
                        keyVal = getAppVersion();
                        break;
                    case "BootVersion":
                        keyVal = getBootVersion();
                        break;
                    case "MasterVersion":
                        keyVal = getMasterVersion();
                        break;
                    case "PID":
                        keyVal = getPID();
                        break;
                    case "PN":
                        keyVal = getPN();
                        break;
                    case "SN":
                        keyVal = getSN();
                        break;
                    case "VID":
                        keyVal = getVID();
                        break;
                }
                // writeNoException must precede the value, because Proxy.get calls readException
                // before readString.
                reply.writeNoException();
                reply.writeString(keyVal);
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

}
