package firebase.sessions

/** Session data holding the current session id. */
data class FirebaseSessionsData(
    val sessionId: String?,
)
