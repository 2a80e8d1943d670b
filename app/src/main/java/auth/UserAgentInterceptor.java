/*
 * OkHttp interceptor that sets a User-Agent header built from the app version and device details.
 */
package auth;

import app.appinfo.AppInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor for appending user-agent to request header.
 */
public final class UserAgentInterceptor implements Interceptor {
  public final AppInfo infoProvider;
  public final Lazy<String> userAgent;

  public UserAgentInterceptor(AppInfo infoProvider) {
    this.infoProvider = infoProvider;
    // Built once on first use. For example, release 14, manufacturer M and model P give
    // "cardapp/7.16.0 (Android 14; M P)".
    userAgent = LazyKt.lazy(() -> "cardapp/7.16.0 (Android " + infoProvider.getPlatformReleaseVersion() + "; "
        + infoProvider.getManufacturer() + " " + infoProvider.getModel() + ")");
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();
    // The header call replaces any existing User-Agent instead of adding a second one.
    requestBuilder.header("User-Agent", userAgent.getValue());
    return chain.proceed(requestBuilder.build());
  }
}
