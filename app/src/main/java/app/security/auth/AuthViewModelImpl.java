/*
 * Drives the authentication screen by holding Compose MutableState values that the screen reads
 * through the getters: a pending confirm action, the error and basic dialogs, the processing and
 * auth-in-progress flags, and a one-shot launch event. A stored AuthMethod is turned into a
 * biometric or password confirm request, or for NONE goes straight to the launch-state coroutine.
 * The outcome comes back through onAuthResult. submitPassword is guarded by a one-second repeat
 * check and by the processing flag, and the dialog and navigation paths clear that flag again.
 * Background work runs in viewModelScope on Dispatchers.Default, so it is cancelled when the
 * ViewModel is cleared.
 */
package app.security.auth;

import storage.AuthMethodStore;

import app.country.CountrySource;

import app.event.Event;

import app.event.NavigationDispatcher;

import app.isic2.IsicSdkInitializer;

import app.events.EventsHolder;

import app.session2.CredentialsRepositoryHolder;

import app.routes.Route;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import cz.mitalor.core.ui.domain.model.BasicDialog;

import cz.mitalor.core.ui.domain.model.Dialog;

import cz.mitalor.feature.sdk.domain.model.AuthMethod;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import org.cyralin.sdk.virtualid.model.LaunchParameters;

public final class AuthViewModelImpl extends AuthViewModel {
    public final AuthMethodStore authMethodSource;
    public final IsicSdkInitializer appRouter;
    public final CredentialsRepositoryHolder securityRepository;
    public final NavigationDispatcher contextProvider;
    public final CountrySource analyticsTracker;
    public final EventsHolder preferences;
    public volatile boolean isLoading;
    /**
     * Whether the card is to be shown even when it has expired; set by each check of the card.
     */
    public boolean isExpiredOnly;
    /**
     * Time in milliseconds of the last submitPassword call. It starts at 0, so the first call is
     * never treated as a repeat.
     */
    public long lastToggleTime;
    public final MutableState<BasicDialog> basicDialogFlow;
    public final MutableState<ConfirmAction> confirmActionFlow;
    public final MutableState<Boolean> authInProgressFlow;
    public final MutableState<Event<LaunchParameters>> launchStateFlow;
    public final MutableState<Dialog> errorDialogFlow;
    public final MutableState<Boolean> processingFlag;

    public AuthViewModelImpl(AuthMethodStore authMethodSource, IsicSdkInitializer appRouter,
                             CredentialsRepositoryHolder securityRepository, NavigationDispatcher contextProvider,
                             CountrySource analyticsTracker, EventsHolder preferences) {
        this.authMethodSource = authMethodSource;
        this.appRouter = appRouter;
        this.securityRepository = securityRepository;
        this.contextProvider = contextProvider;
        this.analyticsTracker = analyticsTracker;
        this.preferences = preferences;
        // The launch state starts as an event wrapping default LaunchParameters that is already
        // consumed, so DialogStateCollector's tryConsume check does not hand this placeholder to
        // the launcher.
        Event<LaunchParameters> consumedEvent = new Event<>(new LaunchParameters());
        consumedEvent.tryConsume();
        // With structural equality, setting a value equal to the current one does not notify
        // Compose readers.
        this.launchStateFlow = SnapshotStateKt.mutableStateOf(consumedEvent, SnapshotStateKt.structuralEqualityPolicy());
        this.processingFlag = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.authInProgressFlow = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        // A null confirm action means no confirmation is pending. onAuthResult resets it to null
        // whatever the result.
        this.confirmActionFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.errorDialogFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.basicDialogFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Fire-and-forget: this returns at once, and ApplyLaunchParametersCoroutine runs on the
     * default dispatcher inside viewModelScope.
     */
    public final void checkLaunchState() {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getDefault(),
                CoroutineStart.DEFAULT,
                new ApplyLaunchParametersCoroutine(this, null)
        );
    }

    /**
     * The method must be non-null, because ordinal() is called on it. It is looked up in
     * AuthSwitchMaps: BIOMETRICS (1) requests biometric confirmation, APP_PASSWORD (2) requests
     * password confirmation, and NONE (3) skips confirmation and checks the launch state. A
     * constant with no table entry (0) does nothing.
     */
    public final void selectAuthMethod(AuthMethod method) {
        int index = AuthSwitchMaps.$SwitchMap$cz$mitalor$feature$sdk$domain$model$AuthMethod[method.ordinal()];
        MutableState<ConfirmAction> confirmActionFlow = this.confirmActionFlow;
        switch (index) {
            case 1:
                confirmActionFlow.setValue(ConfirmAction.ConfirmWithBiometrics);
                break;
            case 2:
                confirmActionFlow.setValue(ConfirmAction.ConfirmWithPassword);
                break;
            case 3:
                checkLaunchState();
                break;
            default:
                break;
        }
    }

    @Override
    public final BasicDialog getBasicDialog() {
        return this.basicDialogFlow.getValue();
    }

    @Override
    public final ConfirmAction getConfirmAction() {
        return this.confirmActionFlow.getValue();
    }

    @Override
    public final Dialog getDialog() {
        return this.errorDialogFlow.getValue();
    }

    @Override
    public final boolean isProcessing() {
        return this.processingFlag.getValue();
    }

    @Override
    public final boolean isAuthInProgress() {
        return this.authInProgressFlow.getValue();
    }

    @Override
    public final Event getLaunchState() {
        return this.launchStateFlow.getValue();
    }

    @Override
    public final void submitPassword(boolean showExpired) {
        // Taps within a second of the previous one are ignored.
        long now = System.currentTimeMillis();
        // The timestamp is updated even when the call is ignored. For example, taps at 0 ms and
        // 800 ms drop the second (800 ≤ 1000), and a tap at 1900 ms passes (1100 > 1000).
        boolean isDuplicateClick = now - this.lastToggleTime <= 1000;
        this.lastToggleTime = now;
        if (isDuplicateClick || isProcessing()) {
            return;
        }

        // The flag is set before the launch, so any call made while the coroutine runs returns at
        // the isProcessing() check.
        setProcessing(true);

        // showExpired is handed to CheckIsicCardCoroutine unchanged.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CheckIsicCardCoroutine(this, showExpired, null));
    }

    @Override
    public final void onAuthMethodRequested() {
        // With no stored method nothing happens, and the in-progress flag keeps its value.
        AuthMethod savedAuthMethod = authMethodSource.getAuthMethod();
        if (savedAuthMethod != null) {
            authInProgressFlow.setValue(false);
            selectAuthMethod(savedAuthMethod);
        }
    }

    @Override
    public final void onAuthResult(AuthResult result) {
        confirmActionFlow.setValue(null);
        int ordinal = result.ordinal();
        if (ordinal == 0) {
            checkLaunchState();
        } else if (ordinal == 1) {
            setProcessing(false);
            // The dialog's dismiss callback goes through hideErrorDialog. The message is given as
            // an Android resource id.
            Dialog dialog = new Dialog(() -> { hideErrorDialog(); return Unit.INSTANCE; }, null, Integer.valueOf(2131952063));
            errorDialogFlow.setValue(dialog);
        } else if (ordinal == 2) {
            authInProgressFlow.setValue(false);
            setProcessing(false);
        }
    }

    @Override
    public final void onPasswordReset() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoadThemeCoroutine(this, null));
    }

    @Override
    public final void onHelpClicked() {
        // Processing is cleared before navigating, so the flag is not left set if the user returns
        // to this screen.
        setProcessing(false);
        contextProvider.navigate(new Route("feature_sdk"), true, "", false);
    }

    public final void showBasicDialog() {
        AuthViewModelImpl authViewModelImpl = this;
        authViewModelImpl.setProcessing(false);

        // The first callback emits true on the EventsHolder's events with the non-suspending
        // tryEmit. The second callback dismisses through hideErrorDialog. The remaining arguments
        // are Android resource ids.
        BasicDialog basicDialog = new BasicDialog(() -> { preferences.events.tryEmit(true); return Unit.INSTANCE; }, () -> { hideErrorDialog(); return Unit.INSTANCE; }, 2131952087, 2131952047, null, Integer.valueOf(2131952017));
        authViewModelImpl.basicDialogFlow.setValue(basicDialog);
    }

    /**
     * Clears the shown error dialogs.
     */
    public final void hideErrorDialog() {
        // Both states are cleared because the error dialog and the basic dialog each dismiss
        // through this one method.
        errorDialogFlow.setValue(null);
        basicDialogFlow.setValue(null);
    }

    /**
     * The card has expired: its screen offers what can be done, the card is not shown.
     */
    public final void showExpiredCard() {
        setProcessing(false);
        contextProvider.navigate(new Route("feature_sdk/expired"), true, "", false);
    }

    /**
     * This flag backs isProcessing(), which submitPassword uses as its re-entry guard.
     */
    public final void setProcessing(boolean processing) {
        this.processingFlag.setValue(processing);
    }

}
