package app.security.auth

/**
 * How a confirmation ended: confirmed, refused (a wrong password), or given up.
 */
enum class AuthResult {
    Success,
    Failed,
    Canceled,
}
