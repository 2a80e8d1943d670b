/*
 * Exposes Kotlin's coroutine-suspended marker under a shorter static name.
 */
package app.coroutines;

public abstract class CoroutineSingletons {

    public static final kotlin.coroutines.intrinsics.CoroutineSingletons SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
