package app.ui.components2

/** The control that a list row shows at its start. */
enum class ButtonKind {
    RADIO_BUTTON,
}
