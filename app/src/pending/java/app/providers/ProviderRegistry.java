/*
 * At class load, registers four ProviderSupplier callables with ResultErrorHandler in kind order
 * 3, 0, 1, 2. Only the results for kinds 0 and 1 are kept, as primaryProvider and
 * secondaryProvider.
 */
package app.providers;

import execution.ExecutorProvider;

import converters.ArrowBackLayoutBinding;
import core.ResultErrorHandler;

public abstract class ProviderRegistry {
    public static final ExecutorProvider primaryProvider;
    public static final ExecutorProvider secondaryProvider;

    static {
        ResultErrorHandler.register(new ProviderSupplier(3));
        primaryProvider = ResultErrorHandler.register(new ProviderSupplier(0));
        secondaryProvider = ResultErrorHandler.register(new ProviderSupplier(1));
        int layoutId = ArrowBackLayoutBinding.layoutId;
        ResultErrorHandler.register(new ProviderSupplier(2));
    }
}
