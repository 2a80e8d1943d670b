package header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.feed.ProfileHeaderContent

/**
 * The top of the home screen, at least [height] dp high, in the theme's main colour.
 */
@Composable
fun ProfileHeader(height: Int, content: @Composable (ColumnScope) -> Unit) {
    Column(Modifier.fillMaxWidth().heightIn(min = height.dp).background(MaterialTheme.colors.primary)) {
        content(this)
    }
}

/**
 * The home screen's header, whose content is called as the class it is (the compiler gives a class
 * with a composable function type no bridge that a call through the function type would reach).
 */
@Composable
internal fun ProfileHeader(height: Int, content: ProfileHeaderContent) = ProfileHeader(height) { content(it) }
