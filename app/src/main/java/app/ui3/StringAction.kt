/*
 * Two enum constants, each a string callback that ignores its argument.
 */
package app.ui3

enum class StringAction : (String) -> Unit {
    Value {
        override fun invoke(value: String) {}
    },
    Other {
        override fun invoke(value: String) {}
    },
    ;

}
