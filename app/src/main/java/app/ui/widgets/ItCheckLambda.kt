package app.ui.widgets

import androidx.compose.ui.text.TextLayoutResult

// No-op text layout callback.
val ItCheckLambda: (TextLayoutResult) -> Unit = { _ ->

}
