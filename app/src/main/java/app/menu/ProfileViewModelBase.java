/*
 * Abstract contract for the menu screen: read-only access to the user type, three states and the
 * screen state, plus three actions that start profile loading.
 */
package app.menu;

import androidx.lifecycle.ViewModel;
import cz.mitalor.core.network.domain.model.LoggedUserType;
import androidx.compose.runtime.State;

public abstract class ProfileViewModelBase extends ViewModel {
   public abstract LoggedUserType getLoggedUserType();

   public abstract State getAvatarState();

   public abstract State getCardState();

   public abstract State getTicketState();

   public abstract MenuScreenState getUiState();

   public abstract void ensureImageLoaded();

   public abstract void loadProfile();

   public abstract void reloadProfile();
}
