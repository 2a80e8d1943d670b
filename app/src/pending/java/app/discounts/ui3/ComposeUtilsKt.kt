/*
 * Small Compose and View helpers: composables for headers, a title bar, an icon button and
 * self-shrinking text, a screen-brightness binding tied to composition lifetime, a GF(2^128) block
 * doubling routine, a depth-first collector of ForwardingAction trees, and wrappers for measuring
 * Views and suppressing layout. The functions do not call one another except measureWrapContent,
 * which delegates to measureView. The only shared state is suppressLayoutSupported, which
 * setSuppressLayout reads and may clear.
 */
package app.discounts.ui3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.buttons.ActionButton
import app.components.SectionCard
import app.debug.logMeasure
import app.maps.view.ForwardingAction
import app.sections.headerSectionContent
import app.theme.Spacing
import app.theme.TitleBarDimens
import app.titlebar.TitleBarContent
import app.titlebar.iconButtonContent
import app.transition.setSuppressLayoutCompat
import app.util.ListHasher
import java.util.LinkedHashSet
import kotlin.experimental.or
import kotlin.experimental.xor

/**
 * Shared by every setSuppressLayout call below API 29; once a NoSuchMethodError clears it, nothing
 * here sets it back, so later calls skip the attempt.
 */
@JvmField
var suppressLayoutSupported = true

fun newStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, SolidColor(color))

@Composable
fun showHeaderText(modifier: Modifier = Modifier, headerText: String) {
    SectionCard(modifier, headerText, content = headerSectionContent)
}

@Composable
fun bindActivity(density: Float = 1f) {
    var context: Context = LocalContext.current
    var activity: Activity? = null
    // Walk the wrapper chain until the hosting activity is found.
    while (context is ContextWrapper) {
        if (context is Activity) {
            activity = context
            break
        }
        context = context.baseContext
    }
    // Throws IllegalArgumentException when no Activity is found in the wrapper chain.
    val hostActivity = requireNotNull(activity)
    // Keyed on Unit, so brightness is written once on entry and a later density value is not
    // applied; the value read before the change is restored when the composable leaves
    // composition.
    DisposableEffect(Unit) {
        val window = hostActivity.window
        val previous = window.attributes.screenBrightness
        window.attributes = window.attributes.apply { screenBrightness = density }
        onDispose {
            window.attributes = window.attributes.apply { screenBrightness = previous }
        }
    }
}

/** Single-line text that shrinks its style until it fits and is drawn only once it does. */
@Composable
fun showStyledText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Float = 0.1f,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = LocalTextStyle.current,
) {
    // Remembered once per call site, so a different style argument after the first composition is
    // ignored; each overflowing layout replaces this state and causes another layout pass.
    val textStyle = remember { mutableStateOf(style) }
    val readyToDraw = remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw.value) drawContent() },
        color = color,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                // fontSize is the shrink fraction per pass: with the default 0.1 a 20sp style
                // becomes 18sp, then 16.2sp, until a layout fits the width.
                textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * (1f - fontSize))
            } else {
                // Set only here and never reset, so the text stays visible once one layout has
                // fit.
                readyToDraw.value = true
            }
        },
        style = textStyle.value,
    )
}

@Composable
fun showActionRow(onEvent: (ActionRowEvent) -> Unit) {
    ScreenHeader(stringResource(2131952359))
    // The image and the button share one Box aligned to the bottom start, and each click is
    // reported as its own ActionRowEvent.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomStart) {
        Image(
            painter = painterResource(2131165451),
            contentDescription = null,
            modifier = Modifier.clickable { onEvent(ActionRowEvent.ImageClicked) },
        )
        ActionButton(
            onClick = { onEvent(ActionRowEvent.ButtonClicked) },
            text = stringResource(2131952607),
        )
    }
}

@Composable
fun showTitleBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    onClick: (() -> Unit)? = null,
    color: Color = MaterialTheme.colors.primary,
    highlighted: Boolean = false,
) {
    // Padding that keeps the icon aligned with the screen keyline despite the button's inset.
    val inset = (TitleBarDimens.iconButtonSize - Spacing.iconSize) / 2
    // Clamped at zero so an inset wider than the screen padding gives no negative padding; e.g. a
    // 48dp button around a 24dp icon gives a 12dp inset, leaving 4dp of a 16dp padding.
    val maxPadding = max(Spacing.screenPadding - inset, 0.dp)
    Surface(
        modifier = modifier.fillMaxWidth().height(TitleBarDimens.height),
        color = color,
    ) {
        TitleBarContent(title, maxPadding, highlighted, onClick)
    }
}

@Composable
fun showIconButton(onClick: (() -> Unit)? = null) {
    val baseModifier = Modifier.size(TitleBarDimens.iconButtonSize).clip(CircleShape)
    val clickableModifier = if (onClick != null) baseModifier.clickable { onClick() } else null
    // Without onClick the button is fully transparent and not clickable, but it still takes its
    // full size in the layout.
    Surface(
        modifier = clickableModifier ?: baseModifier.alpha(0f),
        color = MaterialTheme.colors.primary,
        content = iconButtonContent,
    )
}

// region MAC stuff
/** Doubles a 16-byte block in GF(2^128): shifts left by one bit and reduces with 0x87. */
fun doubleBlock(block: ByteArray): ByteArray {
    require(block.size == 16) { "value must be a block." }
    return ByteArray(16).also { buffer ->
        for (i in 0..<16) {
            // Each output byte is its input byte shifted left one bit, with the top bit of the
            // next byte carried in; the last byte has no next byte.
            buffer[i] = ((block[i].toInt() shl 1) and 0xfe).toByte()
            if (i < 15) {
                buffer[i] = buffer[i] or (block[i + 1].toInt() shr 7 and 1).toByte()
            }
        }
        val index = 15
        // block[0] is sign-extended, so shr 7 gives all ones when its top bit is set and zero
        // otherwise, and the mask leaves 0x87 or 0; e.g. 0x80 followed by fifteen zero bytes
        // doubles to fifteen zeros and then 0x87.
        buffer[index] = buffer[index] xor (block[0].toInt() shr 7 and 0x87).toByte()
    }
}
// endregion MAC stuff

fun collectNodes(nodes: List<ForwardingAction>, actions: LinkedHashSet<ForwardingAction>) {
    // Depth-first preorder: a node is added before its children; the set keeps first-insertion
    // order and ignores repeats, but a repeated node's children are still walked again.
    for (item in nodes) {
        actions.add(item)
        collectNodes(item.children, actions)
    }
}

/**
 * The same ListHasher instance is returned on every recomposition at this call site.
 */
@Composable
fun rememberDefaultState(): ListHasher = remember { ListHasher(HasherDefaults.initial) }

fun View.measureView(parentWidth: Int, parentHeight: Int, widthMode: Int, heightMode: Int) {
    // Logs the size left from the previous measure before measuring again.
    logMeasure("\tdesired (w,h)", this.measuredWidth, this.measuredHeight)
    // A GONE view is measured at zero in both dimensions instead of the parent size.
    val width = if (this.visibility == View.GONE) 0 else parentWidth
    val height = if (this.visibility == View.GONE) 0 else parentHeight
    this.measure(
        View.MeasureSpec.makeMeasureSpec(width, widthMode),
        View.MeasureSpec.makeMeasureSpec(height, heightMode)
    )
    logMeasure("\tactual (w,h)", this.measuredWidth, this.measuredHeight)
}

/**
 * Lets the view take any size up to the parent size in each dimension.
 */
fun View.measureWrapContent(parentWidth: Int, parentHeight: Int) =
    measureView(parentWidth, parentHeight, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST)

fun ViewGroup.setSuppressLayout(suppress: Boolean) {
    // From API 29 the call is made directly; below that it is attempted, and a NoSuchMethodError
    // turns the shared flag off for all later calls.
    if (Build.VERSION.SDK_INT >= 29) {
        setSuppressLayoutCompat(this, suppress)
    } else {
        if (suppressLayoutSupported) {
            try {
                setSuppressLayoutCompat(this, suppress)
            } catch (error: NoSuchMethodError) {
                suppressLayoutSupported = false
            }
        }
    }
}
