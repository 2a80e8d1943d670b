package auth;

import app.session2.TokenProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor appending a bearer authorization header with the stored token.
 */
public final class BearerTokenInterceptor implements Interceptor {
  public final TokenProvider tokenProvider;

  public BearerTokenInterceptor(TokenProvider tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();

    // Blocks the calling thread until the token is read.
    String token = tokenProvider.getAccessToken(false);
    // Without a token the request still proceeds, with no Authorization header.
    if (token != null) requestBuilder.addHeader("Authorization", "Bearer " + token);
    return chain.proceed(requestBuilder.build());
  }
}
