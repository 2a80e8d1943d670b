/*
 * Clears the virtual ID off the main thread, then starts loadProfile's logout-and-continue flow;
 * if clearing throws, it shows an error dialog instead and logs the exception.
 */
package app.profile

import app.isic2.ClearVirtualIdViaRepositoryCoroutine
import cz.mitalor.core.ui.domain.model.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun showError(viewModel: ProfileViewModel) {
    runCatching {
        // withContext suspends until clearing ends, so runCatching catches its exceptions.
        withContext(Dispatchers.IO) {
            ClearVirtualIdViaRepositoryCoroutine(viewModel.isicSdkInitializer)(this)
        }
    }.onSuccess {
        GlobalScope.launch { loadProfile(viewModel) }
    }.onFailure {
        // hideDialog is passed so the dialog can dismiss itself.
        viewModel.dialog.value = Dialog(viewModel::hideDialog, null, 2131952063)
        Timber.e(it)
    }
}
