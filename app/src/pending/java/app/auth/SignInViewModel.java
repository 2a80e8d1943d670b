package app.auth;

import state.ChangedBits;
import state.DispatcherProvider;
import state.SnapshotMutableState;

import androidx.lifecycle.ViewModelKt;

import cz.mitalor.core.common.domain.model.VisitAsGuestEvent;
import cz.mitalor.core.network.domain.model.LoggedUserType;

import app.analytics.EventTracker;
import app.country.CountrySource;
import app.countrydata.CountryRepository;
import app.event.Event;
import app.session2.LoggedUserResolver;
import app.session2.SessionHolder;
import app.session2.SourceRepositoryPair;
import app.signin.SignInEntry;

import errors.IllegalIndex;

import async.CoroutineDispatchers;
import async.CoroutineLauncher;

/**
 * Sets the starting AuthState during construction and updates it when the user continues as a
 * guest.
 */
public final class SignInViewModel extends AuthViewModel {
    public final SessionHolder authRepository;
    public final CountrySource countryRepository;
    public final EventTracker analytics;
    public final SourceRepositoryPair settings;
    public final SnapshotMutableState initialized;
    public final SnapshotMutableState state;

    public SignInViewModel(SignInEntry entry, LoggedUserResolver userResolver, SessionHolder authRepository, CountrySource countryRepository, EventTracker analytics, SourceRepositoryPair settings) {
        LoggedUserType type;

        this.authRepository = authRepository;
        this.countryRepository = countryRepository;
        this.analytics = analytics;
        this.settings = settings;
        // initialized starts true and is set false at the end of the constructor, so isReady()
        // reports false after construction.
        this.initialized = ChangedBits.mutableStateOf(true, DispatcherProvider.dispatcher);
        this.state = ChangedBits.mutableStateOf(new Event(AuthState.Idle), DispatcherProvider.dispatcher);

        type = userResolver.resolveUserType();

        // Login counts as complete for USER, or for GUEST with a country already set. A GUEST
        // without a country is not complete. The cast assumes countryRepository is a
        // CountryRepository; any other CountrySource throws ClassCastException.
        boolean isLoginComplete = type == LoggedUserType.USER ||
                (type == LoggedUserType.GUEST && ((CountryRepository) countryRepository).country.getValue() != null);

        // A completed login wins over entry. With an incomplete login and a null entry, the state
        // stays Idle.
        if (isLoginComplete) {
            this.state.setValue(new Event(AuthState.AlreadySignedIn));
        } else if (entry != null) {
            switch (entry) {
                case SignIn:
                    this.state.setValue(new Event(AuthState.GoToSignIn));
                    break;
                case Register:
                    this.state.setValue(new Event(AuthState.GoToRegistration));
                    break;
                default:
                    // Any entry other than SignIn or Register throws here.
                    throw new IllegalIndex(3);
            }
        }

        this.initialized.setValue(false);
    }

    @Override
    public void continueAsGuest() {
        AuthState destination;
        this.analytics.track(VisitAsGuestEvent.INSTANCE);
        // Guest mode is switched on before the destination is picked. A guest without a stored
        // country is sent to country selection.
        this.authRepository.session.setGuestMode(true);
        if (((CountryRepository) this.countryRepository).country.getValue() != null) {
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
        // Runs on the default dispatcher in the view-model scope, so the work is cancelled when
        // the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.DEFAULT, null, new DataRefreshCoroutine(this, null), 2);
    }
}
