// Stand-in for the ZQ label-printer SDK's JSON front (com.zqprintersdk.LabelJSONSDK): the state that the tree's
// status reader shares with it (reader running, stop asked, last status bits, the open port). No printer is
// there: no port is open (b.a stays null), so the reader sees no status.
package com.zqprintersdk;

public class LabelJSONSDK {
    /** True while the status reader runs. */
    public static volatile boolean e;
    /** Set to stop the status reader. */
    public static volatile boolean d;
    /** The printer's last status bits, as the reader decoded them. */
    public static volatile int c;
    /** The open port. */
    public static final Port b = new Port();

    public static final class Port {
        /** The serial port the printer is on; null when none is open. */
        public volatile Object a;
    }

    /** Passes a new status on to the SDK's listener; the tree sets none, so nothing is told. */
    public void a() {
    }
}
