package navigation

/** A link into a tab's screens, handed on once: its payload says where to go. */
typealias DeepLink = app.event.Event<*>
