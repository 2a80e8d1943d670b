package app.functions;

import coroutines.FunctionBase;

/**
 * Takes and returns plain Object, so callers cast the result themselves.
 */
public interface Function1 extends FunctionBase {
    Object invoke(Object t1);
}
