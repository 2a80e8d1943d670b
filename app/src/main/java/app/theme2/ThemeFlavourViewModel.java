/*
 * Abstract view model contract exposing a Compose State and a setter for the selected theme
 * flavour.
 */
package app.theme2;

import androidx.compose.runtime.State;

import androidx.lifecycle.ViewModel;

import cz.mitalor.core.common.domain.model.ThemeFlavour;

public abstract class ThemeFlavourViewModel extends ViewModel {
    public abstract State currentState();

    public abstract void setFlavour(ThemeFlavour flavour);
}
