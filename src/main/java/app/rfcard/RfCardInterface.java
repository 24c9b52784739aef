/*
 * Marker binder interface with no methods of its own, implemented by the proxy and the stub.
 */
package app.rfcard;

import android.os.IInterface;

public interface RfCardInterface extends IInterface {
}
