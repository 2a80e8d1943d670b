/*
 * Shared keys: a coroutine name labelling call contexts and an attribute key for client
 * configuration.
 */
package app.http;

import app.attributes.AttributeKey;
import app.coroutines.CoroutineName;

public abstract class ClientAttributes {

    public static final CoroutineName CALL_CONTEXT_KEY = new CoroutineName("call-context");

    public static final AttributeKey CLIENT_CONFIG_KEY = new AttributeKey("client-config");
}
