package com.cyralin.app.network.exceptions

/**
 * Exception that has local and remote exception when failing to download card
 *
 * @param local the local exception
 * @param remote the remote exception
 */
class CardDownloadError(val local: Throwable,
                        val remote: Throwable) : Throwable() {

    /**
     * Joins both causes, e.g. "Local exception: x\nRemote exception: y". A null message appears as
     * "null".
     */
    override val message: String
        get() = "Local exception: ${local.message}\nRemote exception: ${remote.message}"
}
