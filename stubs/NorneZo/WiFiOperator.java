// Stand-in for the HPRT printer SDK's network port (NorneZo.WiFiOperator): the host, port and socket of the
// printer that the tree's connect, pipe and reader threads fill in, and the streams they use.
package NorneZo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class WiFiOperator {
    /** Printer host. */
    public static String d = "";
    /** Printer port. */
    public static int e;
    public static Socket f;

    /** True while the socket is connected. */
    public boolean a_4;
    public InputStream b;
    public OutputStream c;
}
