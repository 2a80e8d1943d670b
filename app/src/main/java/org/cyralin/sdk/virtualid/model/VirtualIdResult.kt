package org.cyralin.sdk.virtualid.model

/** What the Virtual ID screen finished with, read back from its result code. */
public data class VirtualIdResult(
    val finishReason: VirtualIdScreenFinishReason,
)
