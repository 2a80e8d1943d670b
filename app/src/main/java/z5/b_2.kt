// navigation-compose's NavGraphBuilder.composable as the lowered Compose files call it: the
// arguments that [mask] marks are left at their defaults.
package z5

import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object b_2 {
    @JvmStatic
    fun l(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?, content: ComposableLambda, mask: Int) =
        builder.composable(
            route,
            if (mask and 2 != 0) emptyList() else arguments.orEmpty(),
            if (mask and 4 != 0) emptyList() else deepLinks.orEmpty(),
            content = functionOf(content),
        )

    // A composable lambda is a function of every arity, which a cast to one function type would
    // not accept; the cast here is left to the JVM.
    @Suppress("UNCHECKED_CAST")
    private fun <T> functionOf(content: Any): T = content as T
}
