/*
 * Adds no members of its own, only those inherited from FunctionBase.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface SuspendFunction7 extends FunctionBase {
}
