package com.cyralin.app.util

/**
 * Implemented by components that expose their PendingTasksManager to callers.
 */
interface HasPendingTasks {

    val pendingTasksManager: PendingTasksManager
}
