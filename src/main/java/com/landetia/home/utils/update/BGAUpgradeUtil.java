package com.landetia.home.utils.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK into the app's external Download folder as "version.apk" and starts
 * its installation. Progress goes out as BGADownloadProgressEvent through RxUtil.
 */
public class BGAUpgradeUtil {
    private static final String APK_SUFFIX = ".apk";

    private static File getApkDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    private static File getApkFile(Context context, String version) {
        return new File(getApkDir(context), version + APK_SUFFIX);
    }

    public static Observable<BGADownloadProgressEvent> getDownloadProgressEventObservable() {
        return RxUtil.getDefault().getDownloadEventObservable();
    }

    /**
     * If the APK of this version was downloaded before, its installation starts and true is
     * returned.
     */
    public static boolean isApkFileDownloaded(Context context, String version) {
        File apkFile = getApkFile(context, version);
        if (apkFile.exists()) {
            installApk(context, apkFile);
            return true;
        }
        return false;
    }

    /**
     * Removes every APK downloaded earlier.
     */
    public static void deleteOldApk(Context context) {
        File[] files = getApkDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().endsWith(APK_SUFFIX)) {
                file.delete();
            }
        }
    }

    /**
     * Downloads on an io thread; the file is delivered on the main thread. The APK only gets its
     * final name once complete, so a broken download is never taken as downloaded.
     */
    public static Observable<File> downloadApkFile(Context context, String url, String version) {
        File apkFile = getApkFile(context, version);
        return Observable.fromCallable(() -> {
            File tmpFile = new File(apkFile.getPath() + ".tmp");
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: " + response.code());
                }
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmpFile)) {
                    byte[] buffer = new byte[8192];
                    long progress = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        RxUtil.getDefault().post(new BGADownloadProgressEvent(progress, total));
                    }
                }
            }
            if (!tmpFile.renameTo(apkFile)) {
                throw new IOException("cannot save " + apkFile);
            }
            return apkFile;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Opens the system installer. From Android 7.0 the file is shared through the app's
     * FileProvider ("package.fileprovider").
     */
    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
