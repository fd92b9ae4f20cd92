package app.igen.spectrum.data;

import app.igen.spectrum.SpectrumApplication;
import app.igen.spectrum.data.network.NetworkConnectionInterceptor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import p.b1;
import p.o0;
import p.q0;
import p.t1.c;
import p.u1.a;
import p.u1.d;
import p.z0;

import t.i1;
import t.n0;
import t.p1;
import t.q_2;
import t.w;

/**
 * Builds a client for BASE_URL with a body-level logging interceptor, a 30 second timeout, a
 * network interceptor and Gson conversion.
 */
public final class APIClient {
    /**
     * Holds the last client built; getClient never reads it and always builds and stores a new
     * one.
     */
    private static p1 retrofit;
    public static final APIClient INSTANCE = new APIClient();
    private static final String BASE_URL = "https://api.backend.example/";

    private APIClient() {
    }

    public final p1 getClient() {
        d httpLoggingInterceptor = new d(null, 1);
        a level = a.BODY;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        httpLoggingInterceptor.b = level;
        z0 builder = new z0();
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "interceptor");
        builder.c_3.add(httpLoggingInterceptor);
        Intrinsics.checkNotNullParameter(TimeUnit.SECONDS, "unit");
        byte[] emptyByteArray = c.a;
        Intrinsics.checkNotNullParameter("timeout", "name");
        // 30 seconds gives 30000 ms. The value must fit an int and be nonzero, or the matching
        // exception below is thrown.
        long millis = TimeUnit.SECONDS.toMillis(30L);
        boolean notTooLarge = millis <= ((long) Integer.MAX_VALUE);
        if (notTooLarge) {
            boolean notTooSmall = millis != 0;
            if (notTooSmall) {
                // The range check above makes this cast lossless.
                builder.s = (int) millis;
                NetworkConnectionInterceptor networkInterceptor = new NetworkConnectionInterceptor(SpectrumApplication.getAppContext());
                Intrinsics.checkNotNullParameter(networkInterceptor, "interceptor");
                builder.c_3.add(networkInterceptor);
                b1 client = new b1(builder);
                i1 platform = i1.a;
                ArrayList converterFactories = new ArrayList();
                ArrayList callAdapterFactories = new ArrayList();
                Objects.requireNonNull(BASE_URL, "baseUrl == null");
                Intrinsics.checkNotNullParameter(BASE_URL, "$this$toHttpUrl");
                o0 otherUrl = new o0();
                otherUrl.d(null, BASE_URL);
                q0 kotlinBaseUrl = otherUrl.a();
                List<String> pathSegments = kotlinBaseUrl.i;
                if (Intrinsics.areEqual("", pathSegments.get(pathSegments.size() - 1))) {
                    converterFactories.add(new t.w1.a.a(new Gson()));
                    Executor callbackExecutor = platform.a();
                    ArrayList adapterFactories = new ArrayList(callAdapterFactories);
                    w callAdapterFactory = new w(callbackExecutor);
                    // When platform.b is set, q_2.a is placed ahead of the executor-based factory.
                    adapterFactories.addAll(platform.b ? Arrays.asList(q_2.a, callAdapterFactory) : Collections.singletonList(callAdapterFactory));
                    // Capacity counts the first converter, the supplied ones and the optional last
                    // one: 1 + 1 + 1 = 3 when platform.b is set.
                    ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (platform.b ? 1 : 0));
                    // Order is kept: this converter, then Gson, then n0.a when platform.b is set.
                    allConverterFactories.add(new t.i_2());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(platform.b ? Collections.singletonList(n0.a) : Collections.emptyList());
                    // The client receives read-only views of both factory lists.
                    p1 build = new p1(client, kotlinBaseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
                    retrofit = build;
                    Intrinsics.checkNotNull(build);
                    return build;
                }
                throw new IllegalArgumentException("baseUrl must end in /: " + kotlinBaseUrl);
            }
        }
        // Reached only when a timeout check failed; the message names the bound that was broken.
        String message = "timeout too large.";
        if (!notTooLarge) {
            throw new IllegalArgumentException(message.toString());
        }
        message = "timeout too small.";
        throw new IllegalArgumentException(message.toString());
    }
}
