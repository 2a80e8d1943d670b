/*
 * Builds the networking stack. A Gson with a Country adapter and @Exclude-driven field skipping
 * feeds a Retrofit converter factory, which goes into a builder aimed at a configurable base URL.
 * That builder is finished with either a base OkHttp client carrying a request-header interceptor
 * or a client derived from another with an access-token interceptor added. Service interfaces are
 * then created from whichever Retrofit is passed in. The Vimeo service is built on its own with a
 * separate base URL.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.entities.Country;
import com.cyralin.app.model.serialization.CountryDeserializer;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.network.RequestHeaderInterceptor;
import com.cyralin.app.network.VimeoService;
import com.cyralin.app.network.auth.api.SecurityService;
import com.cyralin.app.network.auth.api.TokenService;
import com.cyralin.app.network.auth.handler.TokenHandler;
import com.cyralin.app.network.auth.handler.TokenHandlerImpl;
import com.cyralin.app.network.auth.interceptor.AccessTokenInterceptor;
import com.cyralin.app.network.auth.repository.AuthTokenRepository;
import com.cyralin.app.network.auth.repository.AuthTokenRepositoryImpl;
import com.cyralin.app.util.Exclude;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import nl.jool.isic.R;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestModule {
    public SecurityService createSecurityService(Retrofit retrofit) {
        return retrofit.create(SecurityService.class);
    }

    public AuthTokenRepository createAuthTokenRepository(Context context, TokenService tokenService) {
        return new AuthTokenRepositoryImpl(context, tokenService);
    }

    /**
     * Connect and read timeouts are one minute each, and the write timeout keeps OkHttp's default.
     * The header interceptor is an application interceptor, so it runs before any interceptor
     * appended later to builders derived from this client.
     */
    public OkHttpClient createBaseClient(RequestHeaderInterceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.addInterceptor(interceptor);
        return builder.build();
    }

    /**
     * This mutates the given builder by setting its client and then builds it. The returned
     * Retrofit keeps the client set at build time, so reusing the builder later with another
     * client does not change it.
     */
    Retrofit createBaseRetrofit(Retrofit.Builder retrofitBuilder, OkHttpClient client) {
        retrofitBuilder.client(client);
        return retrofitBuilder.build();
    }

    public Retrofit.Builder createBaseRetrofitBuilder(Converter.Factory converterFactory) {
        // The base URL comes from the url.api.example system property and falls back to the
        // literal default. Retrofit's baseUrl rejects a URL whose path does not end in a slash,
        // which is why the default has a trailing slash.
        String endpoint = System.getProperty("url.api.example", "https://api.example" + "/");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(endpoint);
        builder.addConverterFactory(converterFactory);
        // No client is set here, so the builder is returned unbuilt for a client to be attached
        // later.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder;
    }

    public Converter.Factory createConverter(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    public CountryDeserializer createCountryDeserializer(Context context) {
        return new CountryDeserializer(context);
    }

    public Gson createGson(CountryDeserializer countryDeserializer) {
        GsonBuilder builder = new GsonBuilder();
        // Country values are read through the injected CountryDeserializer instead of by Gson's
        // reflective mapping.
        builder.registerTypeAdapter(Country.class, countryDeserializer);
        // Skips fields annotated with @Exclude whose deserialize flag is off
        builder.addDeserializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Example: a field whose @Exclude has deserialize false and serialize true is left
                // unset when parsing but is still written out. Fields without @Exclude are never
                // skipped.
                Exclude exclude = f.getAnnotation(Exclude.class);
                return exclude != null && !exclude.deserialize();
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        });
        // Skips fields annotated with @Exclude whose serialize flag is off
        builder.addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                Exclude exclude = f.getAnnotation(Exclude.class);
                return exclude != null && !exclude.serialize();
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        });
        return builder.create();
    }

    public ISICService createISICService(Retrofit retrofit) {
        return retrofit.create(ISICService.class);
    }

    public RequestHeaderInterceptor createRequestHeaderInterceptor() {
        return new RequestHeaderInterceptor();
    }

    public TokenHandler createTokenHandler(AuthTokenRepository repository) {
        return new TokenHandlerImpl(repository);
    }

    public OkHttpClient createTokenInterceptorClient(OkHttpClient client, TokenHandler tokenHandler, AuthTokenRepository repository) {
        // newBuilder copies the passed client's timeouts and interceptors and shares its
        // connection pool. The access-token interceptor therefore runs after the inherited
        // interceptors, and the passed client stays unchanged.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.addInterceptor(new AccessTokenInterceptor(repository, tokenHandler));
        return builder.build();
    }

    /**
     * The steps are the same as in createBaseRetrofit; the builder and client passed in decide
     * whether calls go through the access-token interceptor.
     */
    Retrofit createTokenInterceptorRetrofit(Retrofit.Builder retrofitBuilder, OkHttpClient client) {
        retrofitBuilder.client(client);
        return retrofitBuilder.build();
    }

    public TokenService createTokenService(Retrofit retrofit) {
        return retrofit.create(TokenService.class);
    }

    public VimeoService createVimeoService(ISICApplication application) {
        // The endpoint comes from a string resource and gets a trailing slash if it lacks one,
        // because Retrofit requires a base URL to end with one.
        String endpoint = application.getResources().getString(R.string.vimeo_thumbnail_endpoint);
        if (!endpoint.endsWith("/")) {
            endpoint = endpoint + "/";
        }
        endpoint = System.getProperty("url." + java.net.URI.create(endpoint).getHost(), endpoint);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(endpoint);
        // No converter factory or client is set here, so Retrofit uses only its built-in
        // converters and a default OkHttp client that has neither the header interceptor nor the
        // token interceptor.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build().create(VimeoService.class);
    }
}
