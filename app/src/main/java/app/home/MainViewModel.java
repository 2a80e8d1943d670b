/*
 * View model behind the home screens. Sign-in and registration requests go out as events on the
 * shared EventsHolder, the dialog is opened through the NavigationDispatcher, and the user type is
 * read from LoggedUserResolver on each call. Session refresh launches a coroutine in the view
 * model scope and keeps its Job, so repeated calls don't stack while one is active. Deeplink state
 * is a Compose state that recomposes its readers when the value changes.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.SnapshotStateKt;

import app.events.EventsHolder;

import app.event.NavigationDispatcher;

import app.session2.LoggedUserResolver;

import app.service.AppService;

import app.events.PushRegistration;

import app.requests.RequestHelpers;

import app.dialog.DialogDestination;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import cz.mitalor.core.common.domain.model.RequestId;
import cz.mitalor.core.network.domain.model.LoggedUserType;
import cz.mitalor.core.ui.domain.model.DeeplinkEvent;

import kotlin.Pair;

public final class MainViewModel extends DeeplinkViewModel {
    public final LoggedUserResolver userResolver;
    public final EventsHolder eventBus;
    public final NavigationDispatcher router;
    /**
     * Starts as null. The structural equality policy means writing a value equal to the current
     * one does not notify readers.
     */
    public final MutableState<DeeplinkEvent> deeplinkState;
    public final AppService repository;
    /**
     * Last launched refresh job. It is null until refreshSession first runs.
     */
    public Job deeplinkJob;

    public MainViewModel(LoggedUserResolver userResolver, AppService repository, EventsHolder eventBus, NavigationDispatcher router) {
        super();
        this.repository = repository;
        this.eventBus = eventBus;
        this.router = router;
        // The user type is resolved when it is asked for, so a sign in since the model was built
        // counts (the tabs' model outlives the log out and the sign in that lead back to them).
        this.userResolver = userResolver;
        this.deeplinkState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public DeeplinkEvent getDeeplinkState() {
        return (DeeplinkEvent) this.deeplinkState.getValue();
    }

    @Override
    public LoggedUserType getLoggedUserType() {
        return this.userResolver.resolveUserType();
    }

    @Override
    public void showDialog() {
        // A new DialogDestination is built on each call and handed to the router along with fixed
        // arguments.
        DialogDestination destination = new DialogDestination();
        this.router.navigate(destination, true, "", false);
    }

    @Override
    public void requestSignIn() {
        String id = RequestId.RequestSignIn.getId();
        // Sends the sign-in request through RequestHelpers with the RequestSignIn id and no
        // payload.
        RequestHelpers.sendRequest(this.eventBus, false, id, null);
    }

    @Override
    public void requestRegistration(Pair<String, String> data) {
        // Emits the registration request directly on the event bus, tagged with the
        // RequestRegistration id and carrying the given pair unchanged.
        this.eventBus.events.tryEmit(new PushRegistration(false, RequestId.RequestRegistration.getId(), data));
    }

    @Override
    public void refreshSession() {
        Job existing = this.deeplinkJob;
        // Start a new job only when none is running.
        if (existing == null || existing.isCompleted() || existing.isCancelled()) {
            // The Job is stored so the next call can check it. Job.isCancelled is already true
            // while a cancelled job is still finishing, so such a job is replaced at once.
            // Example: the first call launches a job, a second call while that job runs does
            // nothing, and a third call after it completes launches a new one.
            this.deeplinkJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorScreenLayoutBinding(this, null));
        }
    }
}
