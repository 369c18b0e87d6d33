/*
 * Implements a Timber tree that appends each log message as one line to the file that LogFile
 * returns; when a throwable is passed, its message is written instead.
 */
package com.tormezo.menstrualcycletfapp.log;

import java.io.FileWriter;
import java.io.IOException;

public class FileLogTree extends timber.log.Timber.Tree {

    private LogFile logFile;

    public FileLogTree(LogFile logFile) {
        this.logFile = logFile;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        if (t != null) {
            message=t.getMessage();
        }
        // Append mode keeps earlier lines, and the file is looked up again on every call.
        try (FileWriter writer = new FileWriter(logFile.getLogFile(), true)) {
            writer.write(message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
