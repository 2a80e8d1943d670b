/*
 * Reports a successful photo upload with the attempt number it took, named "uploaded_successfully"
 * under the inherited "Photo upload" category.
 */
package com.cyralin.app.analytics.events.profile

class PhotoUploadSuccess(
    private val attemptNumber: Int
) : PhotoUploadActionEvent() {

    override val name: String = "uploaded_successfully"

    override val params: Map<String, Int> = mapOf(
        "attempt_number" to attemptNumber
    )

    override fun toString(): String {
        return "PhotoUploadSuccess(numberOfAttempts=$attemptNumber)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PhotoUploadSuccess) return false

        return attemptNumber == other.attemptNumber
    }

    override fun hashCode(): Int {
        // Uses the attempt number itself as the hash, matching equals.
        return attemptNumber
    }
}
