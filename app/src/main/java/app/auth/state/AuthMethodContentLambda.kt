/*
 * Serves two untyped two-argument callbacks chosen by kind. Kind 0 casts its second argument to
 * AuthMethod and returns it. Any other kind casts the first argument to Composer, draws the
 * use-current-method text in the title-medium style and returns Unit. The companion holds one
 * shared instance of each.
 */
package app.auth.state

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.content
import androidx.compose.ui.res.stringResource
import cz.mitalor.feature.sdk.domain.model.AuthMethod

class AuthMethodContentLambda(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (kind) {
            // Both branches cast without checks, so arguments of any other type throw
            // ClassCastException.
            0 ->{
                // the auth method itself serves as the item key
                var method = second as AuthMethod;
                method;
            }
            // a composable lambda: the first argument is the composer
            else -> {
                (first as Composer).content {
                    var label = stringResource(io.binar.istudent.R.string.change_auth_method_use_current);
                    Text(
                        text =  label,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                Unit
            }

        }

    companion object {
        val VALUE_PASSTHROUGH = AuthMethodContentLambda(0)
        val LABEL_TEXT = AuthMethodContentLambda(1)
    }
}
