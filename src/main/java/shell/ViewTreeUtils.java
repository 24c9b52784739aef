/*
 * Runs one shell line through sh and blocks the calling thread until the command ends.
 */
package shell;

import android.util.Log;

/**
 * Runs shell lines for the A1088 printer's GPIO setup; the two commands are kept for later runs.
 */
public class ViewTreeUtils {
    private static final String TAG = "ViewTreeUtils";

    public static String directionCommand;
    public static String valueCommand;

    /** Runs the line through sh (it may hold a redirection) and waits for it to end. */
    public static void runCommand(String command) {
        try {
            // Handing the line to sh -c lets the shell handle redirections and pipes, which exec's
            // own splitting on spaces would not.
            Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
            int exit = process.waitFor();
            if (exit != 0) {
                Log.w(TAG, "runCommand: exit " + exit + " for " + command);
            }
        } catch (Exception e) {
            // Failures to start the command, and interruptions while waiting, are only logged, so
            // the caller never learns whether the command ran.
            Log.e(TAG, "runCommand: " + command, e);
        }
    }
}
