package app.menu;

import androidx.lifecycle.ViewModelKt;
import app.preferences.PreferencesStore;
import app.session2.LoggedUserResolver;
import app.session2.ProfileSource;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import cz.mitalor.core.network.domain.model.IsicProfileWithImage;
import cz.mitalor.core.network.domain.model.LoggedUserType;
import settings.CountrySource;
import state.ChangedBits;
import state.DispatcherProvider;
import state.MutableState3;

/**
 * Menu view model backed by the preference store and the profile source.
 */
public final class ProfileViewModel extends ProfileViewModelBase {
    public final MutableState3 avatarState;
    public final MutableState3 cardState;
    public final LoggedUserType loggedUserType;
    public final ProfileSource profileRepository;
    public final MutableState3 ticketState;
    public final MutableState3 uiState;

    public ProfileViewModel(CountrySource preferencesStore, LoggedUserResolver getLoggedUserUseCase, ProfileSource profileRepository) {
        this.profileRepository = profileRepository;
        // The screen starts with no profile and the loading flag on. A new value is applied only
        // when it is structurally different.
        this.uiState = DispatcherProvider.mutableStateOf(new MenuScreenState(null, true), ChangedBits.structuralEquality);
        // Throws ClassCastException unless the source is a PreferencesStore. The three states
        // below are that store's own objects, not copies.
        PreferencesStore preferences = (PreferencesStore) preferencesStore;
        this.ticketState = preferences.themeFlavourState;
        this.cardState = preferences.countryState;
        this.avatarState = preferences.languageState;
        // Resolved once, at construction. Later changes to the user type are not picked up here.
        this.loggedUserType = getLoggedUserUseCase.resolveUserType();
    }

    @Override // app.menu.ProfileViewModelBase
    public final MenuScreenState getUiState() {
        return (MenuScreenState)this.uiState.getValue();
    }

    @Override // app.menu.ProfileViewModelBase
    public final MutableState3 getCardState() {
        return this.cardState;
    }

    @Override // app.menu.ProfileViewModelBase
    public final MutableState3 getAvatarState() {
        return this.avatarState;
    }

    @Override // app.menu.ProfileViewModelBase
    public final MutableState3 getTicketState() {
        return this.ticketState;
    }

    @Override // app.menu.ProfileViewModelBase
    public final LoggedUserType getLoggedUserType() {
        return this.loggedUserType;
    }

    /**
     * Starts a load only when no load is flagged, a profile is present and its image is null.
     * Otherwise this does nothing.
     */
    @Override // app.menu.ProfileViewModelBase
    public final void ensureImageLoaded() {
        if (!getUiState().isLoading && getUiState().isicProfile != null) {
            IsicProfileWithImage isicProfile = getUiState().isicProfile;
            if ((isicProfile != null ? isicProfile.getImage() : null) != null) {
                return;
            }
            loadIsicProfile();
        }
    }

    @Override // app.menu.ProfileViewModelBase
    public final void loadProfile() {
        loadIsicProfile();
    }

    @Override // app.menu.ProfileViewModelBase
    public final void reloadProfile() {
        // Keeps the current profile on screen while the loading flag is set, then fetches again.
        MenuScreenState newState = new MenuScreenState(getUiState().isicProfile, true);
        this.uiState.setValue(newState);
        loadIsicProfile();
    }

    /**
     * Each call launches a new coroutine on the background dispatcher in viewModelScope. It is
     * cancelled when the view model is cleared. Repeated calls run side by side.
     */
    public final void loadIsicProfile() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.background, null, new ProfileLoadCoroutine(this, null), 2);
    }
}
