package app.clientconfig

import org.cyralin.sdk.virtualid.model.VirtualId

/**
 * The card as the SDK gives it once configured; a failure tells why it can't be shown.
 */
fun interface ClientConfigProvider {
    suspend operator fun invoke(): Result<VirtualId>
}
