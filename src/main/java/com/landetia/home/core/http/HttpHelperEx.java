/*
 * Sends door-opening records to a separate records server with plain OkHttp, outside the Retrofit
 * interface. For each record it first posts a login with HTTP basic credentials and reads a token
 * from the JSON reply. It then posts that record as JSON with a Bearer header. Every request is
 * enqueued, so uploadRecord returns at once and the results reach only the log.
 */
package com.landetia.home.core.http;

import android.util.Base64;

import com.landetia.home.utils.DateUtils;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.net.blesdk.QmrzOpenDoorRec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向第三方平台上传开门记录
 */
public class HttpHelperEx {

    /**
     * Base address; the login and record-upload paths are appended to it.
     */
    private static final String url = "https://records.example:8090";
    private static final String clientId = "YOUR_CLIENT_ID";
    private static final String clientSecret = "YOUR_CLIENT_SECRET";
    private static final String username = "YOUR_USERNAME";
    private static final String password ="YOUR_PASSWORD";

    /**
     * 开门记录上传
     * @param lockId
     * @param power
     * @param records
     */
    public static void uploadRecord(String lockId,String power,List<QmrzOpenDoorRec> records){
        // Treats every record as successful, so the isSuccess field is sent as 0.
        uploadRecord(lockId, power, records, true);
    }
    /**
     * Creates one OkHttpClient per call, shared by every login and upload it starts. An empty list
     * sends nothing.
     */
    public static void uploadRecord(String lockId, String power, List<QmrzOpenDoorRec> records, boolean isSuccess) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Each record gets its own login round trip, so three records mean three logins and three
        // uploads, which may finish in any order.
        for (QmrzOpenDoorRec rec : records) {
            final JSONObject jsonObject = new JSONObject();
            try {
                // An openMode of 1 is sent as 3; any other value passes through, so 2 stays 2.
                jsonObject.put("unlockMode", rec.openMode == 1?3:rec.openMode);
                // openTime counts seconds, and Date needs milliseconds; the L suffix keeps the
                // product a long, so 1700000000 seconds does not wrap.
                jsonObject.put("unlockTime", DateUtils.dateToStrLong(new Date(rec.openTime * 1000L)));
                // The flag is inverted: true is sent as 0 and false as 1.
                jsonObject.put("isSuccess",isSuccess?0:1);
                jsonObject.put("mobile",rec.userId);
                jsonObject.put("deviceId", lockId);
                jsonObject.put("power", power);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 先登录获取token，再上传记录
            RequestBody body = RequestBody.create("", JSON);
            Request request = new Request.Builder()
                    .header("Authorization", "basic " + base64(clientId + ":" + clientSecret))
                    .url(url + "/login?username=" + username + "&&password=" + password)
                    .post(body)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogHelper.e(e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogHelper.e("login response code: " + response.code());
                    // Only status 200 leads on to the upload; any other code ends this record
                    // after logging.
                    if(response.code()==200){
                        String token = "";
                        try {
                            // Expects a reply with a data object that holds token. A missing key
                            // or text that is not JSON throws here, and that record is dropped.
                            token = new JSONObject(string).getJSONObject("data").getString("token");
                        } catch (Exception e) {
                            LogHelper.e("login response parse failed: " + e.toString());
                            return;
                        }
                        // jsonObject belongs to this loop pass, so each callback uploads its own
                        // record.
                        final RequestBody body = RequestBody.create(jsonObject.toString(), JSON);
                        Request request = new Request.Builder()
                                .header("Authorization", "Bearer "+token)
                                .url(url + "/api/lockHistory/add")
                                .post(body)
                                .build();
                        okHttpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                LogHelper.e(e.toString());
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String string = response.body().string();
                                LogHelper.e(string);
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Base64.DEFAULT adds line breaks, which replaceAll removes so the header stays on one line;
     * for example, "a:b" becomes "YTpi".
     */
    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.DEFAULT).replaceAll("[\r\n]", "");
    }

}
