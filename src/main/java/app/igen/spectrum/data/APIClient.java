package app.igen.spectrum.data;

import app.igen.spectrum.SpectrumApplication;
import app.igen.spectrum.data.network.NetworkConnectionInterceptor;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a client for BASE_URL with a logging interceptor set to log nothing, a 30 second timeout,
 * a network interceptor and Gson conversion.
 */
public final class APIClient {
    /**
     * Holds the last client built; getClient never reads it and always builds and stores a new
     * one.
     */
    private static Retrofit retrofit;
    public static final APIClient INSTANCE = new APIClient();
    private static final String BASE_URL = "https://api.backend.example/";

    private APIClient() {
    }

    /**
     * The backend's base URL: the system property spectrum.backend.url when a run or test sets it
     * (the stand-in server in stubs/ does), else BASE_URL.
     */
    public static String getBaseUrl() {
        return System.getProperty("spectrum.backend.url", BASE_URL);
    }

    public final Retrofit getClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        httpLoggingInterceptor.setLevel(level);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "interceptor");
        builder.addInterceptor(httpLoggingInterceptor);
        // 30 seconds gives 30000 ms. The value must fit an int and be nonzero, or the builder
        // throws.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        NetworkConnectionInterceptor networkInterceptor = new NetworkConnectionInterceptor(SpectrumApplication.getAppContext());
        Intrinsics.checkNotNullParameter(networkInterceptor, "interceptor");
        builder.addInterceptor(networkInterceptor);
        OkHttpClient client = builder.build();
        // The base URL must end in "/", or build() throws IllegalArgumentException.
        Retrofit build = new Retrofit.Builder()
                .client(client)
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                // Replies reach their callers on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(ContextCompat.getMainExecutor(SpectrumApplication.getAppContext()))
                .build();
        retrofit = build;
        Intrinsics.checkNotNull(build);
        return build;
    }
}
