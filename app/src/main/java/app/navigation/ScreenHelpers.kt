package app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID

/** The system back button calls [onBack]. */
@Composable
fun SystemBackHandler(onBack: () -> Unit) = BackHandler(onBack = onBack)

/** A key of this screen's instance that lasts as long as the screen stays on the back stack. */
@Composable
fun rememberScreenKey(): String = rememberSaveable { UUID.randomUUID().toString() }
