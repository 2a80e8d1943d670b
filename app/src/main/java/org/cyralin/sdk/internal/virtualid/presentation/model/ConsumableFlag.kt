/*
 * Records one-way whether an event was handled; nothing resets it.
 */
package org.cyralin.sdk.internal.virtualid.presentation.model

open class ConsumableFlag {
   private var consumed = false

   fun markConsumed() {
      consumed = true
   }

   fun isConsumed() = consumed
}
