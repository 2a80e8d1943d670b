package app.menu;

import androidx.lifecycle.ViewModel;
import cz.mitalor.core.network.domain.model.LoggedUserType;
import state.MutableState3;

/**
 * Menu screen view model contract. The menu UI reads state and triggers loading through it.
 */
public abstract class ProfileViewModelBase extends ViewModel {
   public abstract LoggedUserType getLoggedUserType();

   public abstract MutableState3 getAvatarState();

   public abstract MutableState3 getCardState();

   public abstract MutableState3 getTicketState();

   public abstract MenuScreenState getUiState();

   public abstract void ensureImageLoaded();

   public abstract void loadProfile();

   /**
    * In ProfileViewModel this marks the state as loading before it fetches again.
    */
   public abstract void reloadProfile();
}
