package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID

/** An id of this screen's instance that lasts as long as the screen stays on the back stack. */
@Composable
fun rememberScreenId(): String = rememberSaveable { UUID.randomUUID().toString() }
