/*
 * IllegalStateException with a fixed message, for a card that cannot be verified.
 */
package org.cyralin.sdk.internal.virtualid.domain.model

internal class VerifyCardFailedException : IllegalStateException("Can't verify card!")
