/*
 * Logs an app opening for every item that publicEvents emits, and suspends while collecting.
 */
package app.main

class EventCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.messageSource.publicEvents.collect {
            AppOpenedLogger(viewModel).invoke()
        }
    }
}
