package auth;

import chain.InterceptorChain;

import coroutines.CoroutineLauncher;

import http.HttpResponse;
import http.RequestInterceptor;

import kotlin.coroutines.EmptyCoroutineContext;

import request.RequestBuilder;

import app.session2.UserStore;

/**
 * Interceptor appending a bearer authorization header with the stored token.
 */
public final class BearerTokenInterceptor implements RequestInterceptor {
  public final UserStore tokenProvider;

  public BearerTokenInterceptor(UserStore tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public HttpResponse intercept(InterceptorChain chain) {
    RequestBuilder requestBuilder = chain.request.newBuilder();

    // Blocks the calling thread until the token is read; EmptyCoroutineContext adds no dispatcher
    // of its own.
    String token = (String) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, new TokenProvider(this, null));
    // Without a token the request still proceeds, with no Authorization header.
    if (token != null) requestBuilder.addHeader("Authorization", "Bearer " + token);
    return chain.proceed(requestBuilder.build());
  }
}
