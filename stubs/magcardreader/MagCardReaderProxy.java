package magcardreader;

import android.os.IBinder;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the client side of the magnetic card
 * reader over its binder {@link #remote}.
 */
public class MagCardReaderProxy implements MagCardReader {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
