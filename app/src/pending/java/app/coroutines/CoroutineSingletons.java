package app.coroutines;

public abstract class CoroutineSingletons {

    /**
     * Alias, so callers compare against the same suspended marker as the intrinsics class.
     */
    public static final app.coroutines.intrinsics.CoroutineSingletons SUSPENDED = app.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
