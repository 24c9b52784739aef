package holder;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's holder of the worker thread that a BPaaS channel starts (the SDK is not
 * served here).
 */
public class ThreadHolder {
    public Object thread;
}
