package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import cz.mitalor.core.common.domain.model.Deeplink
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.common.domain.model.ThemeMode
import cz.mitalor.core.ui.domain.model.DeeplinkEvent
import datasource.DataSource
import events.EventBus
import kotlinx.coroutines.launch
import ke.O
import messages.MessageSource
import preferences.AppSettings
import S.c0_2
import settings.CountrySource
import storage.SettingsSourceCountry
import app.session2.SourceRepositoryPair
import app.session2.SourceWrapper

/**
 * Main application view model.
 */
class MainViewModel(
    val dataSource: DataSource,
    countrySource: CountrySource,
    val messageSource: MessageSource,
    private val appSettings: AppSettings,
    private val eventBus: EventBus,
    val messageLog: SourceWrapper,
    val appOpenLog: SourceRepositoryPair,
) : ViewModel() {
    /**
     * These casts throw if countrySource is any other implementation.
     */
    val themeFlavour: c0_2<ThemeFlavour> = (countrySource as SettingsSourceCountry).themeFlavour
    val themeMode: c0_2<ThemeMode> = (countrySource as SettingsSourceCountry).themeMode
    val language: c0_2<String> = (countrySource as SettingsSourceCountry).language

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
            d_2.q("Skipping logging of message $messageId")
            return
        }

        viewModelScope.launch(context = O.c) {
            MessageOpenedLogger(this@MainViewModel, messageId).invoke()
        }
    }

    /**
     * Processes deeplink and notifies registered listeners.
     */
    fun handleDeeplink(deeplink: Deeplink) {
        d_2.q("Processing deeplink: $deeplink")
        eventBus.send(event = DeeplinkEvent(deeplink = deeplink))
    }
}
