/*
 * One ThreadHolder, made when the class loads and shared by every caller through a static field.
 */
package threading;

import holder.ThreadHolder;

/**
 * Stand-in for the Alipay IoT BPaaS SDK's thread factory (the SDK is not served here): the one holder of the BPaaS
 * channel's worker thread.
 */
public final class ThreadCreatorFactory {
    public static final ThreadHolder threadHolder = new ThreadHolder();

    private ThreadCreatorFactory() {
    }
}
