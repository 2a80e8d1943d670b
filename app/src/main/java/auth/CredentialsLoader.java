/*
 * Coroutine body that returns the interceptor's stored credentials as its result, so runBlocking
 * in CredentialsInterceptor can hand them back to the interceptor.
 */
package auth;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/** Reads the stored credentials for {@link CredentialsInterceptor}. */
public final class CredentialsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CredentialsInterceptor provider;

    public CredentialsLoader(CredentialsInterceptor credentialsInterceptor, Continuation continuation) {
        super(2, continuation);
        this.provider = credentialsInterceptor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CredentialsInterceptor credentialsInterceptor = this.provider;
        return new CredentialsLoader(credentialsInterceptor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CredentialsLoader credentialsLoader = (CredentialsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        // Unlike the Unit-returning actions, this returns the value of invokeSuspend. Returning
        // Unit instead would make runBlocking yield Unit, and the interceptor's cast to
        // Credentials would fail.
        return credentialsLoader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reads through the interceptor's credentialsSource field rather than holding its own
        // store reference.
        return provider.credentialsSource.getCredentials();
    }
}
