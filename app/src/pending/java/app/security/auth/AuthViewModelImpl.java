package app.security.auth;

import app.compose.bridge.SwitchLambda;

import storage.AuthMethodStore;

import countries.CountrySource;

import app.event.Event;

import app.event.NavigationDispatcher;

import app.isic2.IsicSdkInitializer;

import app.events.EventsHolder;

import app.session2.CredentialsRepositoryHolder;

import app.discounts.adapters.ActionReference;

import app.media.SharedRegistry;

import state.DispatcherProvider;

import state.MutableStateHolder;

import state.ChangedBits;

import androidx.lifecycle.a0_2;

import cz.mitalor.core.ui.domain.model.BasicDialog;

import cz.mitalor.core.ui.domain.model.Dialog;

import cz.mitalor.feature.sdk.domain.model.AuthMethod;

import async.CoroutineLauncher;

import async.CoroutineDispatchers;

import org.cyralin.sdk.virtualid.model.LaunchParameters;

/**
 * Keeps screen state in MutableStateHolders; the getters return each holder's current value.
 */
public final class AuthViewModelImpl extends AuthViewModel {
    public final AuthMethodStore authMethodSource;
    public final IsicSdkInitializer appRouter;
    public final CredentialsRepositoryHolder securityRepository;
    public final NavigationDispatcher contextProvider;
    public final CountrySource analyticsTracker;
    public final EventsHolder preferences;
    public volatile boolean isLoading;
    /**
     * Starts at 0, so the first submitPassword call always passes the one-second check.
     */
    public long lastToggleTime;
    public final MutableStateHolder basicDialogFlow;
    public final MutableStateHolder confirmActionFlow;
    public final MutableStateHolder authInProgressFlow;
    public final MutableStateHolder launchStateFlow;
    public final MutableStateHolder errorDialogFlow;
    public final MutableStateHolder processingFlag;

    public AuthViewModelImpl(AuthMethodStore authMethodSource, IsicSdkInitializer appRouter,
                             CredentialsRepositoryHolder securityRepository, NavigationDispatcher contextProvider,
                             CountrySource analyticsTracker, EventsHolder preferences) {
        this.authMethodSource = authMethodSource;
        this.appRouter = appRouter;
        this.securityRepository = securityRepository;
        this.contextProvider = contextProvider;
        this.analyticsTracker = analyticsTracker;
        this.preferences = preferences;
        // The initial event is consumed before being stored, so DialogStateCollector launches
        // nothing until a new event replaces it.
        Event consumedEvent = new Event(new LaunchParameters(null, null, 3, null));
        consumedEvent.tryConsume();
        this.launchStateFlow = ChangedBits.stateOf(consumedEvent, DispatcherProvider.DEFAULT);
        this.processingFlag = ChangedBits.stateOf(false, DispatcherProvider.DEFAULT);
        this.authInProgressFlow = ChangedBits.stateOf(false, DispatcherProvider.DEFAULT);
        // A null confirmation or dialog means none is pending; the getters return null then.
        this.confirmActionFlow = ChangedBits.stateOf(null, DispatcherProvider.DEFAULT);
        this.errorDialogFlow = ChangedBits.stateOf(null, DispatcherProvider.DEFAULT);
        this.basicDialogFlow = ChangedBits.stateOf(null, DispatcherProvider.DEFAULT);
    }

    /**
     * Runs ApplyLaunchParametersCoroutine on the background dispatcher and returns without waiting
     * for it.
     */
    public final void checkLaunchState() {
        CoroutineLauncher.launch(
                a0_2.j(this),
                CoroutineDispatchers.BACKGROUND,
                null,
                new ApplyLaunchParametersCoroutine(this, null),
                2
        );
    }

    public final void selectAuthMethod(AuthMethod method) {
        // method must be non-null, since ordinal() is called on it; an unmapped method maps to 0
        // and changes nothing.
        int index = AuthSwitchMaps.$SwitchMap$cz$mitalor$feature$sdk$domain$model$AuthMethod[method.ordinal()];
        MutableStateHolder confirmActionFlow = this.confirmActionFlow;
        switch (index) {
            case 1:
                confirmActionFlow.setValue(ConfirmAction.ConfirmWithBiometrics);
                break;
            case 2:
                confirmActionFlow.setValue(ConfirmAction.ConfirmWithPassword);
                break;
            // NONE needs no confirmation and goes straight to checkLaunchState.
            case 3:
                checkLaunchState();
                break;
            default:
                break;
        }
    }

    @Override
    public final BasicDialog getBasicDialog() {
        return (BasicDialog) this.basicDialogFlow.getValue();
    }

    @Override
    public final ConfirmAction getConfirmAction() {
        return (ConfirmAction) this.confirmActionFlow.getValue();
    }

    @Override
    public final Dialog getDialog() {
        return (Dialog) this.errorDialogFlow.getValue();
    }

    @Override
    public final boolean isProcessing() {
        return (Boolean) this.processingFlag.getValue();
    }

    @Override
    public final boolean isAuthInProgress() {
        return (Boolean) this.authInProgressFlow.getValue();
    }

    @Override
    public final Event getLaunchState() {
        return (Event) this.launchStateFlow.getValue();
    }

    @Override
    public final void submitPassword(boolean showExpired) {
        // Taps within a second of the previous one are ignored.
        long now = System.currentTimeMillis();
        // The time is updated even for ignored taps, so taps at 0, 900 and 1800 ms are all dropped
        // after the first.
        boolean isDuplicateClick = now - this.lastToggleTime <= 1000;
        this.lastToggleTime = now;
        if (isDuplicateClick || isProcessing()) {
            return;
        }

        // Set before the launch, so later calls return early; in this class it is cleared by
        // onAuthResult, onHelpClicked and showBasicDialog.
        setProcessing(true);

        CoroutineLauncher.launch(a0_2.j(this), CoroutineDispatchers.BACKGROUND, null, new CheckIsicCardCoroutine(this, showExpired, null), 2);
    }

    @Override
    public final void onAuthMethodRequested() {
        // With no saved method nothing happens, and authInProgress keeps its value.
        AuthMethod savedAuthMethod = authMethodSource.getAuthMethod();
        if (savedAuthMethod != null) {
            authInProgressFlow.setValue(false);
            selectAuthMethod(savedAuthMethod);
        }
    }

    @Override
    public final void onAuthResult(AuthResult result) {
        // Any result first clears the pending confirmation.
        confirmActionFlow.setValue(null);
        int ordinal = result.ordinal();
        // Branches on the raw ordinal: 0 runs checkLaunchState, 1 shows an error dialog that hides
        // itself, 2 clears progress and processing; others do nothing more.
        if (ordinal == 0) {
            checkLaunchState();
        } else if (ordinal == 1) {
            setProcessing(false);
            ActionReference action = new ActionReference(0, this, AuthViewModelImpl.class, "hideErrorDialog", "hideErrorDialog()V", 0, 10);
            Dialog dialog = new Dialog(action, null, Integer.valueOf(2131952063));
            errorDialogFlow.setValue(dialog);
        } else if (ordinal == 2) {
            authInProgressFlow.setValue(false);
            setProcessing(false);
        }
    }

    @Override
    public final void onPasswordReset() {
        CoroutineLauncher.launch(a0_2.j(this), CoroutineDispatchers.BACKGROUND, null, new LoadThemeCoroutine(this, null), 2);
    }

    @Override
    public final void onHelpClicked() {
        setProcessing(false);
        com.bumptech.glide.d_2.H(contextProvider, new SharedRegistry(), null, false, 14);
    }

    /**
     * Clears processing, then publishes a BasicDialog whose actions are a SwitchLambda and a
     * hideErrorDialog reference.
     */
    public static final void showBasicDialog(AuthViewModelImpl authViewModelImpl) {
        authViewModelImpl.setProcessing(false);

        SwitchLambda reloadAction = new SwitchLambda(19, authViewModelImpl);
        ActionReference hideErrorAction = new ActionReference(0, authViewModelImpl, AuthViewModelImpl.class, "hideErrorDialog", "hideErrorDialog()V", 0, 9);
        BasicDialog basicDialog = new BasicDialog(reloadAction, hideErrorAction, 2131952087, 2131952047, null, Integer.valueOf(2131952017));
        authViewModelImpl.basicDialogFlow.setValue(basicDialog);
    }

    public final void setProcessing(boolean processing) {
        this.processingFlag.setValue(processing);
    }

}
