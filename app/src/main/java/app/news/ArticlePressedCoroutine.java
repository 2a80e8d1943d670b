/*
 * Coroutine body that records an analytics event when an article is pressed, using the news item
 * the view model currently holds. invoke builds a fresh instance for the given continuation
 * through create and runs invokeSuspend at once. That body reads the view model's current state.
 * When the state holds news, it passes an ArticlePressedEvent with the header, news id and
 * optional organization id to the tracker. It never suspends and always finishes with Unit.
 */
package app.news;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.functions.Function2;

import app.analytics.EventTracker;

import cz.mitalor.core.common.domain.model.ArticlePressedEvent;
import cz.mitalor.feature.home.domain.model.News;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ArticlePressedCoroutine extends SuspendLambda implements Function2 {
    public final HomeViewModel viewModel;
    public final EventTracker articlePressedSink;

    public ArticlePressedCoroutine(HomeViewModel homeViewModel, EventTracker eventSink, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.articlePressedSink = eventSink;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticlePressedCoroutine(this.viewModel, this.articlePressedSink, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ArticlePressedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        News news = this.viewModel.currentState().getNews();
        // No event is sent while the state has no news, which is the case for the initial state
        // that HomeViewModelImpl builds.
        if (news != null) {
            // Both ids are narrowed to int by casting, so values beyond int range wrap, and a null
            // organization id stays null in the event.
            this.articlePressedSink.track(new ArticlePressedEvent(news.getHeader(), (int) news.getNewsId(), news.getOrganizationId() != null ? new Integer((int) news.getOrganizationId().longValue()) : null));
        }
        return Unit.INSTANCE;
    }
}
