/*
 * Builds the card-security screen: a title, then a lazy list holding every AuthMethod value. Each
 * row is drawn by a single AuthMethodItem that carries the flow controller, the colours, the
 * padding and the context. The controller comes from Koin, so the screen keeps no state of its
 * own.
 */
package app.auth.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.ui.components2.LabelColors
import cz.mitalor.app.R
import cz.mitalor.feature.sdk.domain.model.AuthMethod
import org.koin.compose.koinInject

/**
 * Card security: how the card is protected, one radio row per method.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CardSecurityScreen() {
    val controller = koinInject<AuthFlowController>()
    val colors = MaterialTheme.colors
    // Each theme colour goes in as the Long form of its packed Color.value. RadioButtonItem turns
    // these back with toULong, which keeps every bit.
    val labelColors = LabelColors(
        colors.onSurface.value.toLong(),
        colors.onSurface.value.toLong(),
        colors.primary.value.toLong(),
        colors.surface.value.toLong(),
    )
    // One AuthMethodItem serves all rows. It is invoked with the lazy item scope and the method of
    // each row.
    val item = AuthMethodItem(controller, labelColors, PaddingValues(Dimens.spacing), true, LocalContext.current)
    Column {
        Text(stringResource(R.string.card_security_title), Modifier.padding(Dimens.spacing), style = MaterialTheme.typography.h6)
        LazyColumn {
            // itemsIndexed needs keys that are unique within the list. Whatever the cast lambda
            // returns for each (index, method) pair becomes that key, and because the cast is
            // unchecked, a lambda of another shape fails only when it is called.
            itemsIndexed(AuthMethod.values(), key = AuthMethodContentLambda.VALUE_PASSTHROUGH as (Int, AuthMethod) -> Any) { _, method -> item(this, method) }
        }
    }
}
