/*
 * Wraps a deeplink so it is handled once: consume returns true only on the call that atomically
 * flips the flag from false, even across threads.
 */
package cz.mitalor.core.ui.domain.model

import cz.mitalor.core.common.domain.model.Deeplink
import java.util.concurrent.atomic.AtomicBoolean

class DeeplinkEvent(
    val deeplink: Deeplink,
    val consumed: AtomicBoolean = AtomicBoolean(false)
) {
    fun consume(): Boolean = consumed.compareAndSet(false, true)
}
