package auth;

import chain.InterceptorChain;

import coroutines.CoroutineLauncher;

import app.card.CredentialsStore;

import cz.mitalor.core.network.domain.model.Credentials;

import http.HttpResponse;
import http.RequestInterceptor;

import kotlin.coroutines.EmptyCoroutineContext;

import request.RequestBuilder;

/**
 * A credentials interceptor appending bearer authorization header in the API calls.
 */
public final class CredentialsInterceptor implements RequestInterceptor {
  public final CredentialsStore credentialsSource;

  public CredentialsInterceptor(CredentialsStore credentialsSource) {
    this.credentialsSource = credentialsSource;
  }

  @Override
  public HttpResponse intercept(InterceptorChain chain) {
    RequestBuilder requestBuilder = chain.request.newBuilder();
    // Blocks the calling thread until the credentials are read; the result must be Credentials or
    // null, or the cast throws.
    Credentials credentials = (Credentials) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, new CredentialsLoader(this, null));
    // Null credentials send the request without an Authorization header; otherwise only the access
    // value is used.
    if (credentials != null)
      requestBuilder.addHeader("Authorization", "Bearer " + credentials.getAccess());
    return chain.proceed(requestBuilder.build());
  }
}
