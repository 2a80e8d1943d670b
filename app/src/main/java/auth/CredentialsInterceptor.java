/*
 * OkHttp interceptor that adds a bearer Authorization header from the credentials store. It blocks
 * the network thread on a CredentialsLoader coroutine to read the credentials, then forwards the
 * possibly amended request down the chain.
 */
package auth;

import kotlinx.coroutines.BuildersKt;

import app.card.CredentialsStore;

import cz.mitalor.core.network.domain.model.Credentials;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.coroutines.EmptyCoroutineContext;


/**
 * A credentials interceptor appending bearer authorization header in the API calls.
 */
public final class CredentialsInterceptor implements Interceptor {
  public final CredentialsStore credentialsSource;

  public CredentialsInterceptor(CredentialsStore credentialsSource) {
    this.credentialsSource = credentialsSource;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();
    Credentials credentials;
    try {
      credentials = (Credentials) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CredentialsLoader(this, null));
    } catch (InterruptedException e) {
      // An interruption while blocked is rethrown as InterruptedIOException, which fits the
      // IOException contract of intercept.
      throw new java.io.InterruptedIOException();
    }
    // Without credentials, the request proceeds with no Authorization header.
    if (credentials != null)
      requestBuilder.addHeader("Authorization", "Bearer " + credentials.getAccess());
    return chain.proceed(requestBuilder.build());
  }
}
