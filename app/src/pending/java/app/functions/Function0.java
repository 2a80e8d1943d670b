package app.functions;

import coroutines.FunctionBase;

/**
 * Adds no methods of its own, only FunctionBase's members.
 */
public interface Function0 extends FunctionBase {
}
