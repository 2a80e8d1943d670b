/*
 * Stores the arguments of a StyledText call in a composable function object. The styled text can
 * then be handed around as no-argument content and drawn later with exactly the captured values.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.discounts.ui3.StyledText

/**
 * The nullable style fields are passed through as null when absent. color, letterSpacing and
 * lineHeight are carried as raw Long values.
 */
class TextFieldLambda(
    val text: String,
    val modifier: Modifier,
    val elevation: Float,
    val color: Long,
    val fontStyle: FontStyle?,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val letterSpacing: Long,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: Long,
    val overflow: Int,
    val style: TextStyle?,
    // Recomposition flags captured alongside the arguments.
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each stored value is forwarded by name, so any change to the parameters of StyledText
        // has to be mirrored in this constructor.
        StyledText(
            text = text,
            modifier = modifier,
            elevation = elevation,
            color = color,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            style = style
        )
    }
}
