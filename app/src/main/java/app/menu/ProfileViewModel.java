/*
 * Holds the menu screen's profile state and starts profile loads. The constructor reads three
 * states from the preferences store and resolves the user type once, and the getters then only
 * hand these out. uiState is the one mutable value. loadProfile and reloadProfile both end in
 * loadIsicProfile, while ensureImageLoaded starts a load only for a profile that is shown without
 * an image.
 */
package app.menu;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import app.preferences.PreferencesStore;
import app.session2.LoggedUserResolver;
import app.session2.ProfileSource;
import cz.mitalor.core.network.domain.model.IsicProfileWithImage;
import cz.mitalor.core.network.domain.model.LoggedUserType;
import app.country.CountrySource;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ProfileViewModel extends ProfileViewModelBase {
    public final State avatarState;
    public final State cardState;
    public final LoggedUserType loggedUserType;
    public final ProfileSource profileRepository;
    public final State ticketState;
    public final MutableState uiState;

    public ProfileViewModel(CountrySource preferencesStore, LoggedUserResolver getLoggedUserUseCase, ProfileSource profileRepository) {
        this.profileRepository = profileRepository;
        // Starts with a null profile and the flag set to true, the same flag reloadProfile sets.
        // Structural equality means writing an equal state counts as no change.
        this.uiState = SnapshotStateKt.mutableStateOf(new MenuScreenState(null, true), SnapshotStateKt.structuralEqualityPolicy());
        // The argument must be a PreferencesStore, or this cast throws ClassCastException.
        PreferencesStore preferences = (PreferencesStore) preferencesStore;
        this.ticketState = preferences.getThemeFlavour();
        this.cardState = preferences.getCountryState();
        this.avatarState = preferences.getLanguageState();
        this.loggedUserType = getLoggedUserUseCase.resolveUserType();
    }

    @Override // app.menu.ProfileViewModelBase
    public final MenuScreenState getUiState() {
        return (MenuScreenState)this.uiState.getValue();
    }

    @Override // app.menu.ProfileViewModelBase
    public final State getCardState() {
        return this.cardState;
    }

    @Override // app.menu.ProfileViewModelBase
    public final State getAvatarState() {
        return this.avatarState;
    }

    @Override // app.menu.ProfileViewModelBase
    public final State getTicketState() {
        return this.ticketState;
    }

    @Override // app.menu.ProfileViewModelBase
    public final LoggedUserType getLoggedUserType() {
        return this.loggedUserType;
    }

    @Override // app.menu.ProfileViewModelBase
    public final void ensureImageLoaded() {
        // Does nothing while loading or when there is no profile. A loaded profile whose image is
        // null triggers one new load, and one that has an image returns early.
        if (!getUiState().isLoading() && getUiState().getIsicProfile() != null) {
            IsicProfileWithImage isicProfile = getUiState().getIsicProfile();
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
        // Keeps the current profile in the state and sets the flag back to true before the load
        // starts.
        MenuScreenState newState = new MenuScreenState(getUiState().getIsicProfile(), true);
        this.uiState.setValue(newState);
        loadIsicProfile();
    }

    public final void loadIsicProfile() {
        // Runs ProfileLoadCoroutine on the IO dispatcher in the view model scope, which is
        // cancelled when the view model is cleared. Each call launches a separate coroutine, and
        // nothing here cancels an earlier one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ProfileLoadCoroutine(this, null));
    }
}
