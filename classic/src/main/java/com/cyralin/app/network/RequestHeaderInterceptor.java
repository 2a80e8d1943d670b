/*
 * Adds a fixed set of client headers to every outgoing OkHttp request. These are a User-Agent
 * built from the build string, the OS version and the HTTP client name, plus the language, app
 * version, device model and OS version.
 */
package com.cyralin.app.network;

import com.cyralin.app.util.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request request = originalRequest.newBuilder()
                .addHeader("User-Agent", String.format("ISIC-Android/%1$s (build: %2$s) %3$s", "6.1.5.0", DeviceUtils.getOsVersion(), "okhttp/4.4.1"))
                .addHeader("Accept-Language", DeviceUtils.getLanguage())
                .addHeader("AppVersion", "6.1.5")
                .addHeader("DeviceModel", DeviceUtils.getDeviceName())
                .addHeader("OsVersion", DeviceUtils.getOsVersion())
                .build();

        // addHeader appends rather than replaces, so a request that already carries one of these
        // names sends both values.
        return chain.proceed(request);
    }
}
