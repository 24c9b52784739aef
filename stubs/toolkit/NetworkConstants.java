// Stand-in for the network toolkit's network-state flag (toolkit.NetworkConstants), read by
// XddPay.convertException. Nothing here sets it.
package toolkit;

public final class NetworkConstants {
    public static volatile int value;

    private NetworkConstants() {
    }
}
