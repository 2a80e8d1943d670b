/*
 * Renders one AuthMethod as a full-width radio-button row inside a lazy list. Tapping the row
 * calls saveAuthMethod on the controller. The row shows as checked when its method equals the
 * controller's selectedMethod value, so the checked state comes from the controller rather than
 * from local state. The label resource is chosen per enum constant. Colors, padding and the
 * enabled flag come from the constructor.
 */
package app.auth.state

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.bridge.RadioButtonItem
import app.ui.components2.ButtonKind
import app.ui.components2.LabelColors
import cz.mitalor.feature.sdk.domain.model.AuthMethod

class AuthMethodItem(
    private val viewModel: AuthFlowController,
    private val colors: LabelColors,
    private val contentPadding: PaddingValues,
    private val enabled: Boolean,
    private val context: Context,
) : @Composable (LazyItemScope, AuthMethod) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        method: AuthMethod,
    ) {
        val itemModifier =
            Modifier
                .fillMaxWidth()
                .clickable { viewModel.saveAuthMethod(method) }
        // Plain equality against the controller's current value marks only the row whose method is
        // currently selected.
        var isActive = method == viewModel.selectedMethod.value;
        colors.let { itemColors ->
            var label =
                when (method) {
                    AuthMethod.BIOMETRICS -> io.binar.istudent.R.string.change_auth_method_biometrics
                    AuthMethod.APP_PASSWORD -> io.binar.istudent.R.string.pin
                    AuthMethod.NONE -> io.binar.istudent.R.string.fingerprint
                };
            RadioButtonItem(
                kind =  ButtonKind.RADIO_BUTTON,
                title = stringResource(label),
                selected = isActive,
                modifier = itemModifier,
                buttonColors = itemColors,
                contentPadding = contentPadding,
                enabled = enabled,
            )
        }
    }
}
