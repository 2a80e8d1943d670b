package app.functions;

import coroutines.FunctionBase;

/**
 * Both arguments and the result are untyped Object; callers cast them.
 */
public interface Function2 extends FunctionBase {
    Object invoke(Object t1, Object t2);
}
