package app.functions;

import coroutines.FunctionBase;

/**
 * Declares nothing beyond FunctionBase; the type alone tells implementations apart.
 */
public interface SuspendFunction0 extends FunctionBase {
}
