/*
 * Holds one FqName, built once from the name of the experimental coroutines Continuation.
 */
package app.messaging;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class CoroutineContinuationIds {

    public static final FqName continuationId = new FqName("kotlin.coroutines.experimental.Continuation");
}
