/*
 * Picks where the sign-in flow starts when constructed and exposes that choice as an Event in
 * Compose state, which AuthNavigationAction reads. The constructor checks the resolved user type
 * and stored country, then the entry screen, to choose the first AuthState. continueAsGuest later
 * replaces it with a guest destination. The initialized flag is true while the constructor runs
 * and false afterwards, and isReady reports it.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.ViewModelKt;

import cz.mitalor.core.common.domain.model.VisitAsGuestEvent;
import cz.mitalor.core.network.domain.model.LoggedUserType;

import app.analytics.EventTracker;
import app.country.CountrySource;
import app.event.Event;
import app.login.SignInSubScreen;
import app.preferences.PreferencesStore;
import app.session2.LoggedUserResolver;
import app.session2.SessionHolder;
import app.session2.SourceRepositoryPair;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SignInViewModel extends AuthViewModel {
    public final SessionHolder authRepository;
    public final CountrySource countryRepository;
    public final EventTracker analytics;
    public final SourceRepositoryPair settings;
    public final MutableState<Boolean> initialized;
    public final MutableState<Event> state;

    public SignInViewModel(SignInSubScreen entry, LoggedUserResolver userResolver, SessionHolder authRepository, CountrySource countryRepository, EventTracker analytics, SourceRepositoryPair settings) {
        LoggedUserType type;

        this.authRepository = authRepository;
        this.countryRepository = countryRepository;
        this.analytics = analytics;
        this.settings = settings;
        this.initialized = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
        this.state = SnapshotStateKt.mutableStateOf(new Event(AuthState.Idle), SnapshotStateKt.structuralEqualityPolicy());

        type = userResolver.resolveUserType();

        // Login counts as complete for USER, or for GUEST with a country already set. A GUEST
        // without a country is not complete. The cast assumes countryRepository is a
        // PreferencesStore; any other CountrySource throws ClassCastException.
        boolean isLoginComplete = type == LoggedUserType.USER ||
                (type == LoggedUserType.GUEST && ((PreferencesStore) countryRepository).getCountryState().getValue() != null);

        if (isLoginComplete) {
            // When login is complete the entry screen is ignored. When login is not complete and
            // entry is null, state stays Idle, which the navigation coroutine leaves without
            // action.
            this.state.setValue(new Event(AuthState.AlreadySignedIn));
        } else if (entry != null) {
            switch (entry) {
                case SignIn:
                    this.state.setValue(new Event(AuthState.GoToSignIn));
                    break;
                case Registration:
                    this.state.setValue(new Event(AuthState.GoToRegistration));
                    break;
                default:
                    // Any entry other than SignIn or Registration throws here.
                    throw new IllegalStateException("Unknown entry " + entry);
            }
        }

        // Runs only after the state is chosen; an exception from the switch or the cast means no
        // view model is constructed.
        this.initialized.setValue(false);
    }

    @Override
    public void continueAsGuest() {
        AuthState destination;
        // The analytics event is tracked and the session marked as guest before the destination is
        // chosen, so both happen whichever destination results.
        this.analytics.track(VisitAsGuestEvent.INSTANCE);
        this.authRepository.session.setGuest(true);
        // Example: with no stored country the value is null, so state becomes
        // ContinueAsGuestSelectCountry, which AuthNavigationAction routes to login/select_country.
        if (((PreferencesStore) this.countryRepository).getCountryState().getValue() != null) {
            destination = AuthState.ContinueAsGuest;
        } else {
            destination = AuthState.ContinueAsGuestSelectCountry;
        }
        this.state.setValue(new Event(destination));
    }

    @Override
    public Event getState() {
        return (Event) this.state.getValue();
    }

    @Override
    public boolean isReady() {
        return (Boolean) this.initialized.getValue();
    }

    @Override
    public void checkSignInStatus() {
        // Runs DataRefreshCoroutine on the default dispatcher inside viewModelScope, so the work
        // is cancelled when the view model is cleared; this call returns without waiting for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new DataRefreshCoroutine(this));
    }
}
