/*
 * Callable that returns one of four shared scheduler singletons chosen by kind: 0 gives
 * computation, 1 gives io, 2 gives new-thread, and any other value, negative included, gives the
 * single-thread scheduler.
 */
package app.providers;

import java.util.concurrent.Callable;

public final class ProviderSupplier implements Callable {
    public final int kind;

    public ProviderSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ConverterHolder.instance;
            case 1:
                return MapperHolder.instance;
            case 2:
                return FactoryHolder.instance;
            default:
                return ParserHolder.instance;
        }
    }
}
