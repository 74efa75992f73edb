// Stand-in for the RetrofitUrlManager library (me.jessyan.retrofiturlmanager): switches the
// server of every request at run time through an OkHttp interceptor.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Holds the global domain that requests are sent to instead of the host written in the code. */
public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl globalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the interceptor that rewrites scheme, host and port to the global domain, keeping the path. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl domain = globalDomain;
            if (domain == null) return chain.proceed(request);
            HttpUrl url = request.url().newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        });
    }

    /** Sends every later request to this URL's scheme, host and port. */
    public void setGlobalDomain(String url) {
        globalDomain = HttpUrl.get(url);
    }
}
