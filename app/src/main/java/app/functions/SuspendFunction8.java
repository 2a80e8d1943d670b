/*
 * Member-less interface extending Kotlin's FunctionBase; nothing to implement beyond it.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface SuspendFunction8 extends FunctionBase {
}
