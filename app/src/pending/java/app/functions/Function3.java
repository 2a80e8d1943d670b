package app.functions;

import coroutines.FunctionBase;

/**
 * All three arguments and the result are untyped; callers must cast.
 */
public interface Function3 extends FunctionBase {
    Object invoke(Object t1, Object t2, Object t3);
}
