/*
 * Shared no-op callbacks for dialogs that need an action doing nothing.
 */
package app.changepassword

object EmptyAction {
    val firstAction: () -> Unit = {}

    val secondAction: () -> Unit = {}

    val thirdAction: () -> Unit = {}
}
