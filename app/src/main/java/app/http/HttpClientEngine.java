/*
 * Engine contract: a closeable coroutine scope that reports its supported capabilities as a set.
 */
package app.http;

import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;
import java.util.Set;

public interface HttpClientEngine extends CoroutineScope, Closeable {
    Set supportedCapabilities();
}
