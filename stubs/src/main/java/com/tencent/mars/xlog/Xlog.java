/*
 * Stand-in for Tencent Mars xlog's Xlog appender (a native library that no registry serves): appends plain
 * text lines to <logDir>/<namePrefix>.xlog as appenderOpen names them, and mirrors them to the console when
 * that is on.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_INFO = 2;
    public static final int AppednerModeAsync = 0;

    private static Writer writer;
    private static boolean consoleOpen = true;

    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                                 String namePrefix, int cacheDays, String pubKey) {
        try {
            File dir = new File(logDir);
            dir.mkdirs();
            writer = new FileWriter(new File(dir, namePrefix + ".xlog"), true);
        } catch (IOException e) {
            writer = null;
        }
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    @Override
    public synchronized void write(String level, String tag, String msg) {
        String line = level + "/" + tag + ": " + msg;
        if (consoleOpen) System.out.println(line);
        try {
            if (writer != null) writer.write(line + "\n");
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized void appenderFlush(boolean isSync) {
        try {
            if (writer != null) writer.flush();
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized void appenderClose() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
