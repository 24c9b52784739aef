package magcardreader;

import android.os.IInterface;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the magnetic card reader interface
 * (com.newland.aidl.magcardreader.AidlMagCardReader).
 */
public interface MagCardReader extends IInterface {
}
