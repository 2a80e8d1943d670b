package app.theme2;

import state.MutableState3;

import androidx.lifecycle.ViewModel;

import cz.mitalor.core.common.domain.model.ThemeMode;

/**
 * Exposes the current mode state and a setter for changing the mode.
 */
public abstract class ThemeModeViewModel extends ViewModel {
    public abstract MutableState3 currentState();

    public abstract void setMode(ThemeMode mode);
}
