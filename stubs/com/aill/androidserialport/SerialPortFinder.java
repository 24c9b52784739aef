// Stand-in for AndroidSerialPort (com.aill.androidserialport.SerialPortFinder): lists the serial device files
// (/dev/tty*) of the machine.
package com.aill.androidserialport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {
    /**
     * Every /dev entry whose name starts with tty is listed, whether it is a serial port or not.
     * This differs from the library, which reads the drivers named in /proc/tty/drivers and keeps
     * only the serial ones.
     */
    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        File[] files = new File("/dev").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("tty")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths.toArray(new String[0]);
    }
}
