/*
 * Runs one blocking transfer against a WiFiOperator on its own thread, chosen by which constructor
 * built it. The one-argument form sends the bytes a caller places in buffer to printer.c and sets
 * length to -1 if the send fails. The two-argument form treats length as a wait budget in
 * milliseconds, polls printer.b until bytes arrive or the budget runs out, and leaves them in
 * buffer. Callers read buffer and length after the thread ends.
 */
package app.text;

import NorneZo.WiFiOperator;

import android.util.Log;

import java.io.IOException;

public final class DataPipeThread extends Thread {
    public final WiFiOperator printer;
    public final int kind;
    public byte[] buffer;
    public int length;

    public DataPipeThread(WiFiOperator printer) {
        super();
        this.kind = 0;
        this.printer = printer;
        this.length = 0;
    }

    public DataPipeThread(WiFiOperator printer, int length) {
        super();
        this.kind = 1;
        this.printer = printer;
        // Starts empty, so a read that times out or finds no stream leaves a zero-length result
        // rather than null.
        this.buffer = new byte[0];
        this.length = length;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final WiFiOperator printer = this.printer;
                super.run();
                try {
                    // mCount is the count of bytes still unsent, and buffer.length - mCount is
                    // where the next chunk starts, so 25000 bytes go out as 10240, 10240 and 4520,
                    // each flushed.
                    int mPos = 0, mPatch = 10240, mCount = buffer.length;

                    byte[] mTempByte = new byte[10240];

                    while (mCount > 0) {
                        mPos = Math.min(mCount, mPatch);

                        System.arraycopy(buffer, buffer.length - mCount, mTempByte, 0, mPos);

                        printer.c.write(mTempByte, 0, mPos);
                        printer.c.flush();
                        mCount -= mPos;
                    }
                    break;
                } catch (Exception e) {
                    Log.d("PRTLIB", "WriteData --> error " + e.getMessage());
                    // Also reached when buffer was never set, since buffer.length then throws.
                    this.length = -1;
                }
                break;
            case 1:
                final WiFiOperator printer2 = this.printer;
                final int timeout = this.length;
                super.run();
                int sleep = 0;
                while (sleep < timeout) {
                    try {
                        if (printer2.b != null) {
                            int len = printer2.b.available();
                            if (len > 0) {
                                buffer = new byte[len];
                                printer2.b.read(buffer);
                                // Pushes the counter past the budget so the loop ends after this
                                // single read.
                                sleep = timeout + 1;
                            } else {
                                try {
                                    // Sleeps a tenth of the budget, at least 1 ms, so a 1000 ms
                                    // budget is checked about ten times before giving up.
                                    Thread.sleep(Math.max(1, timeout / 10));
                                    sleep += Math.max(1, timeout / 10);
                                } catch (InterruptedException ex) {
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                    } catch (IOException ex) {
                        break;
                    }
                }
                break;
        }
    }
}
