/*
 * Six shared (String) -> Unit callbacks, each ignoring its argument and doing nothing.
 */
package app.changepassword

object TextChangeHandler {
    val firstHandler: (String) -> Unit = { }
    val secondHandler: (String) -> Unit = { }
    val thirdHandler: (String) -> Unit = { }
    val fourthHandler: (String) -> Unit = { }
    val fifthHandler: (String) -> Unit = { }
    val sixthHandler: (String) -> Unit = { }
}
