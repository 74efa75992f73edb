package com.landetia.home.utils.logger;

import android.util.Base64;

import com.orhanobut.logger.LogStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Appends log lines to one text file. Writes are synchronous so a crash report is on disk before
 * the process ends. The file starts over once it passes MAX_SIZE.
 */
public class DiskLogStrategy implements LogStrategy {
    private static final long MAX_SIZE = 500 * 1024;
    private static File logFile;

    public DiskLogStrategy(File folder) {
        folder.mkdirs();
        logFile = new File(folder, "log.txt");
    }

    @Override
    public void log(int priority, String tag, String message) {
        synchronized (DiskLogStrategy.class) {
            boolean append = logFile.length() < MAX_SIZE;
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(logFile, append), StandardCharsets.UTF_8)) {
                writer.write(message);
            } catch (IOException ignored) {
                // Nowhere left to report a failure of the log itself.
            }
        }
    }

    /**
     * The whole log file, Base64-encoded for uploading.
     *
     * @throws IOException when there is no log file yet
     */
    public static String logFileStr() throws IOException {
        synchronized (DiskLogStrategy.class) {
            if (logFile == null) throw new IOException("no log file");
            try (InputStream in = new FileInputStream(logFile)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            }
        }
    }
}
