package app.home

/**
 * The destinations of the main tabs' navigation host, each under its route.
 */
enum class Destination(val route: String) {
    HOME("home"),
    VOUCHERS("vouchers"),
    DISCOUNTS("discounts"),
    MORE("more"),
}
