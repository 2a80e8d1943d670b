/*
 * Gives the update route its body as a plain Function4 object, which navigation calls with the
 * animation scope, back stack entry, composer and change flags. invoke passes UpdateNeededScreen
 * to app.compose's content together with the composer. On entering composition the screen hides
 * the splash screen once. It then shows a centred title, an explanation and a full-width button
 * that starts the store action.
 */
package app.versioncheck

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavBackStackEntry
import app.compose.content
import app.theme.Dimens
import cz.mitalor.app.R
import security.RepositoryFactory

/**
 * Content of the update route: the installed version is no longer supported, and the store
 * listing opens from here.
 */
class UpdateNeededContent(
    val hideSplashScreen: () -> Unit,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The body depends only on hideSplashScreen, so the output is the same whichever back
        // stack entry opens the route.
        composer.content { UpdateNeededScreen(hideSplashScreen) }
    }
}

@Composable
private fun UpdateNeededScreen(hideSplashScreen: () -> Unit) {
    // The context is read during composition because the button's click lambda runs outside
    // composition and cannot read a composition local.
    val context = LocalContext.current
    // Keyed on Unit, so hideSplashScreen runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { hideSplashScreen() }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        // spacedBy puts Dimens.spacing between the title, text and button, and its alignment
        // argument centres the group within the Column's height.
        Column(
            modifier = Modifier.padding(Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Centred text keeps wrapped lines in line with the centred column.
            Text(stringResource(R.string.update_needed_title), style = MaterialTheme.typography.h5, textAlign = TextAlign.Center)
            Text(stringResource(R.string.update_needed_text), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
            // Opens the store's listing of the app, or its web page where no store app is installed.
            Button(onClick = { RepositoryFactory(context, 6).invoke() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.update_needed_button))
            }
        }
    }
}
