/*
 * Launches the view model's event collection in the given scope, so the collection lasts only as
 * long as that scope.
 */
package app.main

import cz.mitalor.app.presentation.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewModelStarter(private val scope: CoroutineScope, private val activity: MainActivity) {
    operator fun invoke() {
        val vm = activity.viewModel

        scope.launch { EventCollector(vm).invoke() }
    }
}
