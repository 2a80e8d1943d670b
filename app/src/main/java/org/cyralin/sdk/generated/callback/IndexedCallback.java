/*
 * Adapts a shared IndexedAction to Kotlin's no-argument function type; invoke forwards the stored
 * index, so one handler can serve several callbacks and tell them apart.
 */
package org.cyralin.sdk.generated.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallback implements Function0<Unit> {
    final IndexedAction callback;
    final int index;

    public IndexedCallback(IndexedAction callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return callback.call(index);
    }

	public interface IndexedAction {
		Unit call(int index);
	}
}
