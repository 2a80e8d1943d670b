package auth;

import app.appinfo.AppInfo;

import chain.InterceptorChain;

import http.HttpResponse;
import http.RequestInterceptor;

import lambdas.MergedLambda;

import app.coroutines.DeferredValue;

import request.RequestBuilder;

/**
 * Interceptor for appending user-agent to request header.
 */
public final class UserAgentInterceptor implements RequestInterceptor {
  public final AppInfo infoProvider;
  public final DeferredValue userAgent;

  public UserAgentInterceptor(AppInfo infoProvider) {
    this.infoProvider = infoProvider;
    // The user agent comes from a DeferredValue built once per interceptor, not per request.
    userAgent = new DeferredValue(new MergedLambda(15, this));
  }

  @Override
  public HttpResponse intercept(InterceptorChain chain) {
    RequestBuilder requestBuilder = chain.request.newBuilder();
    // setHeader rather than addHeader, so the request carries one User-Agent; the value must be a
    // String.
    requestBuilder.setHeader("User-Agent", (String) userAgent.getValue());
    return chain.proceed(requestBuilder.build());
  }
}
