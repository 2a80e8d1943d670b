package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

/** The scroll position of the provider screen. */
@Composable
fun rememberProviderScrollState(): ScrollState = rememberScrollState()
