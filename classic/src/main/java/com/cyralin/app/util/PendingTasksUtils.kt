/*
 * Extensions that let any HasPendingTasks delegate to its pendingTasksManager.
 */
package com.cyralin.app.util

fun HasPendingTasks.pending(condition: Boolean, task: () -> Unit) {
    pendingTasksManager.runOrQueue(condition, task)
}

fun HasPendingTasks.runPendingTasks() {
    pendingTasksManager.runPendingTasks()
}
