/*
 * Five enum constants, each a no-argument callback that does nothing when invoked.
 */
package app.ui3

enum class EmptyAction : () -> Unit {

    First {
        override fun invoke() {}
    },

    Second {
        override fun invoke() {}
    },

    Third {
        override fun invoke() {}
    },

    Fourth {
        override fun invoke() {}
    },

    Fifth {
        override fun invoke() {}
    },

}
