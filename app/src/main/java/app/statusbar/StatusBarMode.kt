package app.statusbar

/**
 * How the system bar icons are drawn: always dark, always light, or by the theme.
 */
enum class StatusBarMode {
    ALWAYS_DARK,
    ALWAYS_LIGHT,
    MATCH_THEME,
}
