/*
 * Groups seven values that are passed around together: an Android Context held as scope, a
 * NavController, a no-argument action, three MutableState slots of Event, and a DeeplinkViewModel.
 * Each field is final and set only by the constructor. The states themselves stay writable, so
 * every holder of this object shares the same state objects.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import app.event.Event;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ScreenDependencies {
    public final Context scope;
    public final NavController navigation;
    public final Function0<Unit> onAction;
    public final MutableState<Event<?>> stateFirst;
    public final MutableState<Event<?>> stateSecond;
    public final MutableState<Event<?>> stateThird;
    public final DeeplinkViewModel viewModel;

    public ScreenDependencies(Context scope, NavController navigation, Function0<Unit> onAction, MutableState<Event<?>> stateFirst, MutableState<Event<?>> stateSecond, MutableState<Event<?>> stateThird, DeeplinkViewModel viewModel) {
        this.scope = scope;
        this.navigation = navigation;
        this.onAction = onAction;
        this.stateFirst = stateFirst;
        this.stateSecond = stateSecond;
        this.stateThird = stateThird;
        this.viewModel = viewModel;
    }
}
