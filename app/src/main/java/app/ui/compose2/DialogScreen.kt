/*
 * Builds the change-phone screen: a Scaffold with a back top bar and the form, plus the state's
 * dialog when the state is Loaded and holds one. onSecond is both the back action and the callback
 * the dialog is copied with. onFirst, onThird and onInput go straight to the content.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.mitalor.core.ui.domain.model.copy
import phonenumber.Loaded
import phonenumber.ViewState

@Composable
fun DialogScreen(
    screenState: ViewState,
    onFirst: () -> Unit = { },
    onSecond: () -> Unit = { },
    onThird: () -> Unit = { },
    onInput: (String) -> Unit = { }
) {
    val scaffoldState = rememberScaffoldState()
    (screenState as? Loaded)?.dialog?.copy(onSecond)?.also { dialog ->
        ShowDialog(dialog = dialog)
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { DialogScreenTopBar(onSecond) },
        content = { padding ->
            DialogScreenContent(padding, screenState, onFirst, onThird, onInput)
        }
    )
}
