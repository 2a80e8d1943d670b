/*
 * Reports a failed photo upload under the shared "Photo upload" category, sending the code and the
 * message as parameters.
 */
package com.cyralin.app.analytics.events.profile

/**
 * errorCode defaults to -1; because it comes first, a caller relying on that default must pass
 * errorMessage by name.
 */
class PhotoUploadError(
    private val errorCode: Int = -1,
    private val errorMessage: String
) : PhotoUploadActionEvent() {

    override val name: String = "photo_upload_error"

    override val params: Map<String, Any> = mapOf(
        "error_code" to errorCode,
        "error_message" to errorMessage
    )

    override fun toString(): String {
        return "PhotoUploadError(errorCode=$errorCode, errorMessage=$errorMessage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PhotoUploadError) return false

        return errorCode == other.errorCode && errorMessage == other.errorMessage
    }

    override fun hashCode(): Int {
        var result = errorCode
        result = 31 * result + errorMessage.hashCode()
        return result
    }
}
