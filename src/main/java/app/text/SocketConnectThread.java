/*
 * Opens a TCP connection to a printer on a background thread and hands its streams to a
 * WiFiOperator. The host, the parsed port and the socket go into static fields d, e and f, so the
 * latest connection replaces any earlier one for all instances. a_4 stays false until the connect
 * succeeds.
 */
package app.text;

import NorneZo.WiFiOperator;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public final class SocketConnectThread extends Thread {
    public final WiFiOperator printer;
    public final String host;
    public final String portText;

    public SocketConnectThread(WiFiOperator printer, String host, String portText) {
        super();
        this.printer = printer;
        this.host = host;
        this.portText = portText;
    }

    @Override
    public final void run() {
        WiFiOperator.d = host;
        // A non-numeric portText makes parseInt throw here, outside the try, so the thread ends
        // before a_4 is touched.
        WiFiOperator.e = Integer.parseInt(portText);
        printer.a_4 = false;
        // An empty host or a port of zero or less skips connecting and leaves a_4 false.
        if (WiFiOperator.d.length() > 0 && WiFiOperator.e > 0) {
            try {
                WiFiOperator.f = new Socket();
                InetSocketAddress sin = new InetSocketAddress(WiFiOperator.d, WiFiOperator.e);
                // Waits at most 5000 ms; a timeout surfaces as an IOException and is logged.
                WiFiOperator.f.connect(sin, 5000);
                printer.b = WiFiOperator.f.getInputStream();
                printer.c = WiFiOperator.f.getOutputStream();
                printer.a_4 = true;
            } catch (UnknownHostException ex) {
                Log.e("WiFiOperator", "OpenPort --> UNconnect " + ex.getMessage());
                printer.a_4 = false;
            } catch (IOException ex) {
                Log.e("WiFiOperator", "OpenPort --> UNconnect " + ex.getMessage());
                printer.a_4 = false;
            }
        }
    }
}
