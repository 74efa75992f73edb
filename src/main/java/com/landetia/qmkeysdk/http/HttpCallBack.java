package com.landetia.qmkeysdk.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Answer of a {@link UidtRequest}: onParseResponse reads the body off the main thread, then
 * onResponse gets its result on the main thread; onFailure (main thread) gets the HTTP status,
 * or -1 when no answer came.
 */
public abstract class HttpCallBack<T> {

    public abstract void onFailure(int code, String msg);

    public abstract T onParseResponse(RealResponse response);

    public abstract void onResponse(T t);

    /**
     * The body as text, each line ended by "\n"; "" if it can't be read.
     */
    public static String getRetString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Saves the body into a file and answers with that file.
     */
    public abstract static class HttpCallBackFile extends HttpCallBack<File> {

        private final File file;

        public HttpCallBackFile(File file) {
            this.file = file;
        }

        @Override
        public File onParseResponse(RealResponse response) {
            try (InputStream in = response.inputStream; OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Decodes the body as an image.
     */
    public abstract static class HttpCallBackBitmap extends HttpCallBack<Bitmap> {

        @Override
        public Bitmap onParseResponse(RealResponse response) {
            return BitmapFactory.decodeStream(response.inputStream);
        }
    }
}
