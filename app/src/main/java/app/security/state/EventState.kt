package app.security.state

/** Finished once the parent's code was accepted. */
enum class EventState {
    Idle,
    Finished,
}
