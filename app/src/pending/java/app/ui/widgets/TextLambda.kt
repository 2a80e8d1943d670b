/*
 * Captures the arguments of an AppText call in a composable function object. That text can then be
 * passed as no-argument content and drawn later with the stored values.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.text.AppText

/**
 * onTextLayout is nullable. A caller that wants a callback ignoring the layout result can pass the
 * no-op ItCheckLambda from this package.
 */
class TextLambda(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val fontSize: Long,
    val fontStyle: FontStyle?,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val letterSpacing: Long,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
    val style: TextStyle?,
    // Recomposition flags captured alongside the arguments.
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The fields are forwarded by name. overflow stays an Int, and color, fontSize,
        // letterSpacing and lineHeight stay Long, matching the types AppText takes here.
        AppText(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            onTextLayout = onTextLayout,
            style = style
        )
    }
}
