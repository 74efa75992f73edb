package com.landetia.home.utils.update;

/**
 * Bytes of the update APK received so far, out of total (-1 when the server gives no length).
 */
public class BGADownloadProgressEvent {
    private final long progress;
    private final long total;

    public BGADownloadProgressEvent(long progress, long total) {
        this.progress = progress;
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }
}
