/*
 * Pairs a read-only payload with the consumed flag from ConsumableFlag.
 */
package org.cyralin.sdk.internal.virtualid.presentation.model

class ConsumableEvent<out T>(val data: T) : ConsumableFlag()
