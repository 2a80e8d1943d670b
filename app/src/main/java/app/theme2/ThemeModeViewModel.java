/*
 * Abstract view model contract exposing a Compose State and a setter for the theme mode.
 */
package app.theme2;

import androidx.compose.runtime.State;

import androidx.lifecycle.ViewModel;

import cz.mitalor.core.common.domain.model.ThemeMode;

public abstract class ThemeModeViewModel extends ViewModel {
    public abstract State currentState();

    public abstract void setMode(ThemeMode mode);
}
