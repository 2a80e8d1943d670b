package app.messaging;

import app.names.QualifiedName;

public abstract class CoroutineContinuationIds {

    /**
     * Qualified name built from the experimental coroutines continuation string.
     */
    public static final QualifiedName continuationId = new QualifiedName("kotlin.coroutines.experimental.Continuation");
}
