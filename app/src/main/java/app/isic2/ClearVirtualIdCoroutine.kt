/*
 * Wraps the virtual ID SDK's clear call as a suspend operator.
 */
package app.isic2

import org.cyralin.sdk.virtualid.IsicVirtualIdSdk

class ClearVirtualIdCoroutine {
    suspend operator fun invoke() {
        IsicVirtualIdSdk.clear()
    }
}
