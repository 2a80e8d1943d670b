package app.theme

import androidx.compose.ui.graphics.Color

/** Colours over a picture: the shade that keeps text readable, and the text on it. */
object Colors {
    val shadow = Color.Black
    val onImage = Color.White
}
