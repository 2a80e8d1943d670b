package org.cyralin.sdk.internal.virtualid.presentation.ui.observer

import androidx.lifecycle.Observer
import org.cyralin.sdk.internal.virtualid.presentation.model.ConsumableFlag

/**
 * [Observer] implementation that only calls [onChangedCallback] if the [ConsumableFlag] is not consumed yet,
 * marking it as consumed first.
 */
class ModelObserver<T : ConsumableFlag>(onChangedCallback: (T) -> Unit) : Observer<T> {

    val callback: (T) -> Unit = onChangedCallback

    override fun onChanged(value: T) {
        // The value is marked before the callback runs. A replay of the same object never fires
        // twice, even if the callback throws.
        if (value.isConsumed()) return
        value.markConsumed()
        callback.invoke(value)
    }
}
