package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import cz.mitalor.core.common.domain.model.Deeplink
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.common.domain.model.ThemeMode
import cz.mitalor.core.ui.domain.model.DeeplinkEvent
import androidx.compose.runtime.State
import app.isic2.IsicSdkInitializer
import app.country.CountrySource
import app.event.Event
import app.event.NavigationDispatcher
import app.events.EventsHolder
import app.events.PushRegistration
import app.routes.LogoutDestination
import app.preferences.PreferencesStore
import app.service.AppService
import app.session2.SourceRepositoryPair
import app.session2.SourceWrapper
import cz.mitalor.app.presentation.AppState
import kotlinx.coroutines.Dispatchers
import app.feature.nav.NavigationAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import session.SessionExpired
import kotlinx.coroutines.launch

/**
 * Main application view model.
 */
class MainViewModel(
    val dataSource: NavigationDispatcher,
    countrySource: CountrySource,
    val messageSource: EventsHolder,
    private val appSettings: IsicSdkInitializer,
    private val eventBus: AppService,
    val messageLog: SourceWrapper,
    val appOpenLog: SourceRepositoryPair,
) : ViewModel() {
    /**
     * These casts throw if countrySource is any other implementation.
     */
    val themeFlavour: State<ThemeFlavour> = (countrySource as PreferencesStore).themeFlavour
    val themeMode: State<ThemeMode> = (countrySource as PreferencesStore).themeMode
    val language: State<String> = (countrySource as PreferencesStore).language

    /**
     * The app's state as the activity reads it; [AppState.Main] carries the navigator.
     */
    val state = MutableStateFlow<AppState?>(null)

    /**
     * A request to show the virtual card; the payload tells whether an expired card is shown
     * anyway. It starts consumed, so nothing is shown until a request comes.
     */
    val showCardEvent = MutableStateFlow(Event(false).apply { tryConsume() })

    /**
     * Leads to the session expired screen whenever the session ends.
     */
    val sessionObserver: Job = viewModelScope.launch {
        eventBus.events.filterIsInstance<SessionExpired>().collect { NavigationAction(dataSource, 1).invoke() }
    }

    /**
     * Leads each request for the sign in or the registration on the request bus to the log out,
     * which goes on to that part of the login; a request is followed once.
     */
    val requestObserver: Job = viewModelScope.launch {
        messageSource.events.filterIsInstance<PushRegistration>().collect {
            if (it.registered.compareAndSet(false, true)) {
                dataSource.navigate(LogoutDestination.createRoute(it.enabled, it.name, it.registrationData), true, "", false)
            }
        }
    }

    /**
     * Holds the last message id logged successfully, set from the background coroutine.
     */
    var lastOpenedMessage: String? = null

    /**
     * Logs that the message with a given id was opened by the user.
     */
    fun logMessageOpened(messageId: String) {
        // Only consecutive repeats are skipped: opening A, B, A logs A twice. The check runs
        // before the launch, so two quick calls for one id can both log.
        if (lastOpenedMessage == messageId) {
            Timber.d("Skipping logging of message $messageId")
            return
        }

        viewModelScope.launch(context = Dispatchers.IO) {
            MessageOpenedLogger(this@MainViewModel, messageId).invoke()
        }
    }

    /**
     * Logs that the application was opened.
     */
    suspend fun sendAppOpenedEvents() {
        AppOpenedLogger(this).invoke()
    }

    /**
     * Processes deeplink and notifies registered listeners.
     */
    fun handleDeeplink(deeplink: Deeplink) {
        Timber.d("Processing deeplink: $deeplink")
        eventBus.send(event = DeeplinkEvent(deeplink = deeplink))
    }
}
