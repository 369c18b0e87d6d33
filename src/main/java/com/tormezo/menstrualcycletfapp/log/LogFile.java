/*
 * Finds or creates log.txt inside a directory on external storage named after the app_name string,
 * and reads back the end of that file. getLogFile and getRecentLog both go through createLogFile,
 * so each call makes sure the file exists before anyone writes or reads it. readLastLines walks
 * the file backwards byte by byte to return at most the last 100 lines.
 */
package com.tormezo.menstrualcycletfapp.log;

import android.content.Context;
import android.os.Environment;

import com.tormezo.paula.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.inject.Inject;

public class LogFile {

    /**
     * Used only to read app_name when building the directory path.
     */
    private Context context;

    @Inject
    LogFile(Context context) {
        this.context = context;
        // Called for its side effect, so the directory exists as soon as the object is built.
        getLogDirectory();
    }

    private File createLogFile() {
        File logDir = getLogDirectory();
        File gpxfile = new File(logDir, "log.txt");
        if (!gpxfile.exists()) {
            try {
                // A failure is only printed, so the returned File may still not exist on disk.
                gpxfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return gpxfile;
    }

    /**
     * Scans from the last byte towards the first, counting line breaks, and stops before appending
     * the break that reaches linesCount. A break in the final byte (LF) or the final two bytes
     * (CR) is not counted, so a trailing newline does not use up a line. For "a\nb\n" with
     * linesCount 1, the last '\n' and the 'b' are appended, then the '\n' at index 1 makes the
     * count 1 and the scan stops, giving "b\n". Each byte is cast to char, so multi-byte
     * characters are not decoded. It returns null on I/O errors.
     */
    private static String readLastLines(File file, int linesCount) {
        RandomAccessFile fileHandler = null;
        try {
            fileHandler = new RandomAccessFile(file, "r");
            // This is the index of the last byte. For an empty file it is -1, the loop never runs,
            // and "" is returned.
            long fileLength = fileHandler.length() - 1;
            StringBuilder sb = new StringBuilder();
            int line = 0;

            for (long filePointer = fileLength; filePointer != -1; filePointer--) {
                fileHandler.seek(filePointer);
                int readByte = fileHandler.readByte();
                if (readByte == 0xA) {
                    if (filePointer < fileLength) {
                        line = line + 1;
                    }
                } else if (readByte == 0xD) {
                    if (filePointer < fileLength - 1) {
                        line = line + 1;
                    }
                }
                if (line >= linesCount) {
                    break;
                }
                sb.append((char) readByte);
            }

            return sb.reverse().toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileHandler != null)
                try {
                    fileHandler.close();
                } catch (IOException e) {
                }
        }
    }

    public File getLogDirectory() {
        // The path is rebuilt on every call and mkdirs is repeated. mkdirs leaves an existing
        // directory unchanged.
        File logDir = new File(Environment.getExternalStorageDirectory().getPath() +
                File.separator + context.getString(R.string.app_name));
        logDir.mkdirs();
        return logDir;
    }

    public String getRecentLog() {
        File logFile = createLogFile();
        return readLastLines(logFile, 100);
    }

    public File getLogFile() {
        return createLogFile();
    }
}
