package app.logout

import androidx.compose.runtime.Composable

/**
 * The log out screen; [forced] when the session expired.
 */
@Composable
fun SessionExpiredContent(forced: Boolean, requestId: String?, onNavigate: () -> Unit) {
}
