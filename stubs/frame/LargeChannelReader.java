package frame;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.MemoryFile;

import fenreren.callback.ServiceCallback;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's camera large-channel reader (the SDK is not served here). No BPaaS camera
 * service runs on this machine, so no frames arrive in the shared memory and readTask has nothing to read; release
 * stops the worker thread and closes the memory.
 */
public class LargeChannelReader {
    public final String eventId;
    public ServiceCallback callback;
    public byte[] buffer;
    public MemoryFile memoryFile;
    public HandlerThread workerThread;
    public Handler workerHandler;
    public final Runnable readTask = () -> { };

    public LargeChannelReader(String eventId) {
        this.eventId = eventId;
    }

    public void release() {
        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
            workerHandler = null;
        }
        if (memoryFile != null) {
            memoryFile.close();
            memoryFile = null;
        }
    }
}
