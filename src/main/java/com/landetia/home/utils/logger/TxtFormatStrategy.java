/*
 * Format stage between Logger and a DiskLogStrategy. Each call becomes one timestamped line with a
 * level letter and a combined tag, and the finished line is handed on for writing. The Builder
 * sets the base tag, "LOG" by default, and build creates the log folder's DiskLogStrategy.
 */
package com.landetia.home.utils.logger;

import android.content.Context;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats each log call as one text line, "time level/tag: message", and hands it to a
 * DiskLogStrategy.
 */
public class TxtFormatStrategy implements FormatStrategy {
    /**
     * Indexed by priority minus 2, since Android priorities run from VERBOSE 2 to ASSERT 7; for
     * example, ERROR 6 gives 'E'.
     */
    private static final String LEVELS = "VDIWEA";
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
    private final LogStrategy logStrategy;
    private final String tag;

    private TxtFormatStrategy(Builder builder, LogStrategy logStrategy) {
        this.tag = builder.tag;
        this.logStrategy = logStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        // With base tag "LOG", a call tag "BLE" gives "LOG-BLE"; a null tag or "LOG" gives "LOG".
        String fullTag = onceOnlyTag == null || onceOnlyTag.equals(tag) ? tag : tag + "-" + onceOnlyTag;
        // Priorities outside 2 to 7 print as '?' rather than index outside the string.
        char level = priority >= 2 && priority <= 7 ? LEVELS.charAt(priority - 2) : '?';
        String line;
        // SimpleDateFormat is not thread-safe, so the shared instance is locked while it formats.
        synchronized (dateFormat) {
            line = dateFormat.format(new Date()) + " " + level + "/" + fullTag + ": " + message + "\n";
        }
        // The line already ends in a newline, so the disk strategy writes it as it is.
        logStrategy.log(priority, fullTag, line);
    }

    public static class Builder {
        private String tag = "LOG";

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Logs go to the app's files dir, in a folder of the given name.
         */
        public TxtFormatStrategy build(Context context, String folderName) {
            // getFilesDir is the app's private storage.
            File folder = new File(context.getFilesDir(), folderName);
            return new TxtFormatStrategy(this, new DiskLogStrategy(folder));
        }
    }
}
