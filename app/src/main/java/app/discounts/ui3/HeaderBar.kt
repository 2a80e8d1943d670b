package app.discounts.ui3

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

/** A screen's top bar with its title. */
@Composable
fun HeaderBar(title: String) {
    TopAppBar(title = { Text(title) }, backgroundColor = MaterialTheme.colors.surface)
}
