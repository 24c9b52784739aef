package com.landicorp.android.scan.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the Landi scan module (com.landicorp.android.scan): runs a shell command (as root when asked)
 * and gives back its exit code and output.
 */
public final class CommandExecution {

    private CommandExecution() {
    }

    public static class CommandResult {
        public int result = -1;
        public String successMsg;
        public String errorMsg;
    }

    public static CommandResult execCommand(String command, boolean isRoot) {
        CommandResult commandResult = new CommandResult();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.write((command + "\nexit\n").getBytes());
            os.flush();
            os.close();
            commandResult.successMsg = read(process.getInputStream());
            commandResult.errorMsg = read(process.getErrorStream());
            commandResult.result = process.waitFor();
        } catch (IOException e) {
            commandResult.errorMsg = e.getMessage();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            commandResult.errorMsg = e.getMessage();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return commandResult;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString().trim();
    }
}
