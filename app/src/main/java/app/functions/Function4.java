/*
 * Function type over FunctionBase whose four-argument call method is named invoke2.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Function4 extends FunctionBase {
    Object invoke2(Object t1, Object t2, Object t3, Object t4);
}
