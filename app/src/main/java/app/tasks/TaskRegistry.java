/*
 * Pairs a coroutine Semaphore that has one permit, none acquired at first, with an untyped pending
 * list.
 */
package app.tasks;

import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

import java.util.ArrayList;

public final class TaskRegistry {
    public final Semaphore gate = SemaphoreKt.Semaphore(1, 0);
    public final ArrayList pending = new ArrayList<>();
}
