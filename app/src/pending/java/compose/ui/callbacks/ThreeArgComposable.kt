/*
 * Implements three composable lambdas that take three arguments, selected by id: a caption label
 * inside a row, a sized badge button inside a box, and a clickable modifier built in composition.
 * The private constructor stores id, enabled and three untyped slots. The four-argument
 * constructor always selects id 1, while the five-argument one takes the id from the caller, so
 * what each slot holds depends on that id. Ids 0 and 1 return Unit after drawing or skipping, and
 * every other id returns the built Modifier.
 */
package compose.ui.callbacks

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.home.HomeComposableSingletons
import app.theme.AppColors
import app.theme.Dimens
import app.theme.IconSizes
import app.ui.compose.InteractionSources
import app.ui.components.AppButton
import app.ui.components.UriClickAction
import app.ui.material.ButtonColors
import app.ui.material.StyledText
import app.ui.material.ThemeAccessors
import kotlin.jvm.internal.Lambda

/**
 * Three-argument composable callbacks.
 *
 * id 0: consent checkbox label, clickable when a link is given
 * id 1: badged box content with a button
 * other ids: clickable modifier factory
 */
@Suppress("UNCHECKED_CAST")
class ThreeArgComposable private constructor(
    private val id: Int,
    private val enabled: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Slots for id 1: first holds the click lambda, second the modifier and third the
     * ButtonColors.
     */
    constructor(onClick: Function0<Unit>, modifier: Modifier, enabled: Boolean, colors: ButtonColors) :
        this(1, enabled, onClick, modifier, colors)

    /**
     * For id 0, first holds the link, second the label text and third the UriHandler. For ids
     * other than 0 and 1, first holds a nullable String, second a nullable Role and third the
     * click lambda.
     */
    constructor(enabled: Boolean, label: String?, second: Any?, third: Any?, id: Int) :
        this(id, enabled, label, second, third)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The changed value masked with 0x51 is compared with 16: a value of 16 with a
                // skipping composer skips the whole label, while 17 stays 17 and the label is
                // drawn.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = ThemeAccessors.typography(composer).caption
                    val link = first as String?
                    val color: Long
                    // Color precedence: enabled comes before link, so an enabled label uses
                    // primary even when it has a link; with neither enabled nor a link, it falls
                    // back to secondaryText.
                    if (enabled) {
                        // Each color branch reads inside its own replaceable group with a distinct
                        // key, so the composer can tell which branch ran across recompositions.
                        composer.startReplaceableGroup(1868930461)
                        color = ThemeAccessors.colors(composer).primary()
                        composer.endReplaceableGroup()
                    } else if (link != null) {
                        composer.startReplaceableGroup(1868932351)
                        color = ThemeAccessors.colors(composer).secondary()
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1868933927)
                        color = AppColors.current(composer).secondaryText()
                        composer.endReplaceableGroup()
                    }
                    // Underline depends only on link being non-null, so a blank link is still
                    // underlined but does not get the click action.
                    val decoration = if (link != null) TextDecoration.Underline else TextDecoration.None
                    val padded = androidx.compose.foundation.layout.a_2.o(Modifier, 0.0F, Dimens.consentTextTopPadding, 0.0F, 0.0F, 13)
                    // Only a non-blank link makes the label open it
                    val textModifier = if (link != null && !link.isBlank()) {
                        // third must be a UriHandler whenever the link is non-blank, otherwise
                        // this cast throws.
                        androidx.compose.foundation.a_2.e(padded, false, UriClickAction(third as UriHandler, 4, link), 7)
                    } else {
                        padded
                    }
                    StyledText(second as String?, textModifier, color, 0L, null, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, null, style, composer,
                        0, 0, 65272)
                }
                return Unit
            }
            1 -> {
                p1 as BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button is sized by IconSizes.badgeButton, has zero padding on every
                    // side, takes enabled from the captured flag and uses a shared singleton as
                    // its content.
                    val size = IconSizes.badgeButton
                    val sized = androidx.compose.foundation.layout.d_2.g(second as Modifier, size)
                    val zero = 0.dp
                    val padding = PaddingValues(zero, zero, zero, zero)
                    val content = HomeComposableSingletons.badgeButtonContent
                    AppButton(first as Function0<Unit>, sized, false, enabled, false, null, null, null, null, third as ButtonColors, padding, false,
                        content, composer, 0, 390, 2548)
                }
                return Unit
            }
            else -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The groups must stay balanced: the inner group closes right after the
                // interaction source lookup, and the outer group closes only after the modifier is
                // built.
                composer.startReplaceableGroup(-756081143)
                // The indication is read from LocalIndication and may be null.
                val indication = composer.consume(LocalIndication) as Indication?
                composer.startReplaceableGroup(-492369756)
                val remembered = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, so a new source is created;
                // otherwise the stored value is reused.
                val source = if (remembered === Composer.Empty) InteractionSources.create(composer) else remembered
                composer.endReplaceableGroup()
                val interactionSource = source as MutableInteractionSource
                val role = second as Role?
                val onClick = third as Function0<Unit>
                val result = androidx.compose.foundation.a_2.c(Modifier, interactionSource, indication, enabled, first as String?, role, onClick)
                composer.endReplaceableGroup()
                return result
            }
        }
    }
}
