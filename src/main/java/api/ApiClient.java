package api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client for the AI service. The JVM system property app.api.url, when set,
 * replaces the scheme, host and port of the base URL; callbacks run on the main thread.
 */
public class ApiClient {

    public static AiService getService(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String override = System.getProperty("app.api.url");
        if (override != null && !override.isEmpty()) {
            HttpUrl target = HttpUrl.get(override);
            url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(AiService.class);
    }
}
