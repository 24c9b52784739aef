/*
 * A named thread that runs the given task once start is called.
 */
package threads;

/**
 * A worker thread that sends printer commands off the caller's thread (the probes of a Bluetooth
 * printer sleep between sends).
 */
public class CommandThread extends Thread {

    public CommandThread(Runnable task) {
        // The fixed name makes these threads easy to find in logs and thread dumps.
        super(task, "CommandThread");
    }
}
