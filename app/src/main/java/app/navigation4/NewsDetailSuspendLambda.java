/*
 * Coroutine body that turns a pending news event into a navigation to that item's detail route.
 * create rebinds the captured event and NavController to a new continuation, and invoke builds
 * that copy and runs it at once.
 */
package app.navigation4;

import app.event.Event;
import androidx.navigation.NavController;
import kotlin.ResultKt;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NewsDetailSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController $navigator;
    public final Event<?> $newsResult;

    public NewsDetailSuspendLambda(Event<?> event, NavController navigator, Continuation continuation) {
        super(2, continuation);
        this.$newsResult = event;
        this.$navigator = navigator;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NewsDetailSuspendLambda(this.$newsResult, this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NewsDetailSuspendLambda lambda = (NewsDetailSuspendLambda)create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the event is touched.
        ResultKt.throwOnFailure(result);
        Event event = this.$newsResult;
        // Nothing happens unless tryConsume returns true. The payload must be a NewsDetail for the
        // cast to pass, and the instanceof check also skips a null payload.
        if (event.tryConsume()) {
            NewsDetail newsDetail = (NewsDetail)event.getPayload();
            if (newsDetail instanceof NewsDetail) {
                List newsConfigs = NewsStoreConfig.newsConfigs;
                int newsId = newsDetail.id;
                List routeConfigs = NewsStoreConfig.newsConfigs;
                List destinationConfigs = NewsStoreConfig.newsConfigs;
                // For id 42 the route is "home/news/42", and it is navigated with the shared
                // NewsNavigationOptions instance.
                String route = "home/news/" + newsId;
                NewsNavigationOptions options = NewsNavigationOptions.INSTANCE;
                this.$navigator.navigate(route, options);
            }
        }
        return Unit.INSTANCE;
    }
}
