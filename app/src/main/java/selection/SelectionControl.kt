package selection

/** The control that marks a list item chosen. */
enum class SelectionControl { CHECKBOX }
