/*
 * Function type over FunctionBase with one six-argument invoke returning Object.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function6 extends FunctionBase {
    // 6 args
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
