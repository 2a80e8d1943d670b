package app.home;

import app.navigation3.NavigationController;

import app.compose.bridge.PlatformController;

import app.functions.Callback;

import state.MutableState2;

/**
 * Plain holder for what a home screen needs: two navigation controllers, the action callback,
 * three state slots and the view model. Fields are final and set only here, with no null checks.
 */
public final class ScreenDependencies {
    public final NavigationController scope;
    public final PlatformController navigation;
    public final Callback onAction;
    public final MutableState2 stateFirst;
    public final MutableState2 stateSecond;
    public final MutableState2 stateThird;
    public final DeeplinkViewModel viewModel;

    public ScreenDependencies(NavigationController scope, PlatformController navigation, Callback onAction, MutableState2 stateFirst, MutableState2 stateSecond, MutableState2 stateThird, DeeplinkViewModel viewModel) {
        this.scope = scope;
        this.navigation = navigation;
        this.onAction = onAction;
        this.stateFirst = stateFirst;
        this.stateSecond = stateSecond;
        this.stateThird = stateThird;
        this.viewModel = viewModel;
    }
}
