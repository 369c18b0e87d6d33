package com.tormezo.menstrualcycletfapp.log;

public class FileLogTree extends c7.a_2.a_3 {

    private LogFile logFile;

    public FileLogTree(LogFile logFile) {
        this.logFile = logFile;
    }

    @Override
    protected void j(int priority, String tag, String message, Throwable t) {

        // When a throwable is given, its message replaces the passed message.
        if (t != null) {
            message=t.getMessage();
        }

    }
}
