/*
 * Appends log text to CSV files in one directory on the handler's looper thread, keeping a current
 * file whose start time is remembered under "lastTime" in the "icod" shared preferences.
 * handleMessage takes the text queued by HandlerLogWriter, asks createLogFile which file to use,
 * and appends to it. createLogFile reuses the remembered file while it exists and stays under the
 * size limit, otherwise names a new one from the current time, and then stores the chosen time
 * back.
 */
package log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.defaults.AppHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogFileHandler extends Handler {
    public final String directory;
    public final int maxFileSize;

    public LogFileHandler(Looper looper, String directory) {
        super(looper);
        directory.getClass();
        this.directory = directory;
        // 100 * 1024 * 1024 = 104,857,600; the check adds file length in bytes to message length
        // in chars.
        this.maxFileSize = 100 * 1024 * 1024;
    }

    public final File createLogFile(String directoryPath, String text) {
        File logFile;
        directoryPath.getClass();
        File file = new File(directoryPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy_MM_dd_HH_mm_ss_SSS");
        Context context = AppHelper.application;
        // Without an application context this reads 0, so each call names a file from the current
        // millisecond.
        long lastTime = context == null ? 0 : context.getSharedPreferences("icod", Context.MODE_PRIVATE).getLong("lastTime", 0);
        if (lastTime == 0) {
            logFile = new File(file, "icod_" + simpleDateFormat.format(Long.valueOf(currentTimeMillis)) + ".csv");
        } else {
            logFile = new File(file, "icod_" + simpleDateFormat.format(Long.valueOf(lastTime)) + ".csv");
            // If the remembered file is gone, a file named from now replaces it and that time is
            // stored instead.
            if (!logFile.exists() && lastTime > 0) {
                logFile = new File(file, "icod_" + simpleDateFormat.format(Long.valueOf(currentTimeMillis)) + ".csv");
                lastTime = currentTimeMillis;
            }
        }
        // Switch to a file named after the current time once the chosen one would grow past the limit.
        while (logFile.exists() && logFile.length() + text.length() >= maxFileSize) {
            lastTime = date.getTime();
            logFile = new File(file, "icod_" + simpleDateFormat.format(Long.valueOf(lastTime)) + ".csv");
        }
        // Storing the chosen time makes later calls reopen the same file.
        if (lastTime != 0) {
            currentTimeMillis = lastTime;
        }
        Context context2 = AppHelper.application;
        if (context2 != null) {
            SharedPreferences.Editor edit = context2.getSharedPreferences("icod", Context.MODE_PRIVATE).edit();
            edit.putLong("lastTime", currentTimeMillis);
            edit.apply();
        }
        return logFile;
    }

    @Override
    public final void handleMessage(Message message) {
        FileWriter fileWriter = null;

        String text = (String) message.obj;
        try {
            // Locking on the HandlerLogWriter class keeps file choice and appending from
            // interleaving with other code that holds the same lock.
            synchronized (HandlerLogWriter.class) {
                File logFile = createLogFile(directory, text);
                fileWriter = new FileWriter(logFile, true);
                text.getClass();
                fileWriter.append(text);
                fileWriter.flush();
                fileWriter.close();
            }
        } catch (IOException iOException) {
            if (fileWriter != null) {
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException ex) {
                    // ignored
                }
            }
        }
    }

}
