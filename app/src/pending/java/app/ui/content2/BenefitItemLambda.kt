/*
 * Renders one of three composables from a single class: each public constructor fixes a kind tag
 * and packs its arguments into the untyped fields, and invoke casts them back by that tag. Kind 0
 * provides a platform config to the tree and runs ContentLambda inside it. Kind 1 draws an
 * expandable benefit card with a badge, a summary row and, when expanded, details and an optional
 * action button. Kind 2 draws a padded row with a title and optional trailing content.
 */
package app.ui.content2

import L.T_2
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.discounts.details.BenefitDetails
import app.discounts.model.benefitType
import app.theme.AppColors
import app.theme.Dimens
import app.ui.components.ActionButton
import app.ui.platform.PlatformConfig
import app.ui.platform.PlatformLocals
import app.ui.platform.ValueLambda
import cz.mitalor.feature.discounts.domain.model.BenefitModel

/**
 * The private constructor keeps kind and field types paired, since arg0, info and callback hold
 * different types per kind and invoke casts them without checks.
 */
class BenefitItemLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val arg0: Any?,
    private val info: Any?,
    private val callback: Any?,
) {
    /**
     * Kind 0: arg0 is the config, info the modifier, callback the offset provider.
     */
    constructor(
        config: PlatformConfig,
        modifier: Modifier,
        enabled: Boolean,
        provider: HandleOffsetProvider,
        expanded: Boolean,
    ) : this(0, enabled, expanded, config, modifier, provider)

    /**
     * Kind 2: arg0 is the padding, info the title, callback the trailing content; invoke reaches
     * it through the else branch, as would any kind other than 0 or 1.
     */
    constructor(
        padding: PaddingValues,
        enabled: Boolean,
        title: String,
        trailing: (@Composable RowScope.(Boolean) -> Unit)?,
        expanded: Boolean,
    ) : this(2, enabled, expanded, padding, title, trailing)

    /**
     * Kind 1: arg0 is the validity time, info the model, callback the action.
     */
    constructor(
        enabled: Boolean,
        validUntil: Long?,
        expanded: Boolean,
        model: BenefitModel,
        onAction: (() -> Unit)?,
    ) : this(1, enabled, expanded, validUntil, model, onAction)

    @Composable
    public operator fun invoke() {
        when (kind) {
            0 -> {
                // Everything ContentLambda composes reads this config; enabled becomes its flag1
                // and expanded its flag2.
                CompositionLocalProvider(PlatformLocals.LocalPlatformConfig provides arg0 as PlatformConfig) {
                    ContentLambda(info as Modifier, enabled, callback as HandleOffsetProvider, expanded)()
                }
            }
            1 -> {
                // animateContentSize animates the height change when the expanded part appears or
                // disappears.
                Column(Modifier.animateContentSize()) {
                    val validUntil = arg0 as Long?
                    if (!enabled && validUntil == null) {
                        Spacer(Modifier.size(Dimens.large))
                    } else {
                        Surface(color = AppColors.badgeBackground) {
                            ValueLambda(9, validUntil)()
                        }
                        Spacer(Modifier.size(Dimens.medium))
                    }
                    Column(
                        Modifier.padding(start = Dimens.large, end = Dimens.large, bottom = Dimens.large)
                    ) {
                        val model = info as BenefitModel
                        Row {
                            val summary = model.summary
                            Text(
                                summary,
                                Modifier.weight(1.0f),
                                color = MaterialTheme.colors.c(),
                                fontWeight = FontWeight.j,
                                style = MaterialTheme.typography.i,
                            )
                            Spacer(Modifier.width(Dimens.small))
                            Icon(
                                if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                                null,
                                Modifier.size(T_2.d),
                            )
                        }
                        // Details and the action are composed only while expanded, so collapsing
                        // removes them from the tree.
                        if (expanded) {
                            Spacer(Modifier.size(Dimens.medium))
                            BenefitDetails(model)
                            val onAction = callback as (() -> Unit)?
                            if (onAction != null) {
                                Spacer(Modifier.size(Dimens.large))
                                // Keyed on onAction, so the click lambda is rebuilt only when a
                                // different callback arrives.
                                val onClick = remember(onAction) { { onAction() } }
                                // The button label depends on the benefit type.
                                val labelRes = when (benefitType(model).ordinal) {
                                    // Ordinals 0 and 1 have their own labels, 2 and 3 share one,
                                    // and any further ordinal throws NoWhenBranchMatchedException
                                    // during composition.
                                    0 -> 2131952599
                                    1 -> 2131952680
                                    2, 3 -> 2131952400
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // The button is always enabled; hiding it is the only way the
                                // action is withheld.
                                ActionButton(
                                    onClick = onClick,
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(labelRes),
                                    enabled = true,
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // The given padding comes first, then extra top space: small when enabled, large
                // when not, so a disabled row sits lower.
                val modifier = Modifier
                    .padding(arg0 as PaddingValues)
                    .padding(top = if (enabled) Dimens.small else Dimens.large)
                Row(
                    modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(info as String)
                    val content = callback as (@Composable RowScope.(Boolean) -> Unit)?
                    if (content != null) {
                        // The trailing content runs in this row's scope and receives the expanded
                        // flag to adapt to it.
                        content(this, expanded)
                    }
                }
            }
        }
    }
}
