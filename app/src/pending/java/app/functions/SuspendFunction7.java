package app.functions;

import coroutines.FunctionBase;

public interface SuspendFunction7 extends FunctionBase {
}
