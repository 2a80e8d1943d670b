/*
 * Marker interface over Kotlin's FunctionBase; it declares no invoke method.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function0 extends FunctionBase {
}
