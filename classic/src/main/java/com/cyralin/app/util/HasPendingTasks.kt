package com.cyralin.app.util

/**
 * Implemented by components that expose their PendingTasksManager to callers.
 */
interface HasPendingTasks {

    val pendingTasksManager: PendingTasksManager
}

/**
 * Runs the task now when the condition holds, otherwise keeps it until drainPendingTasks.
 */
fun HasPendingTasks.runOrPend(condition: Boolean, task: () -> Unit) = pendingTasksManager.runOrQueue(condition, task)

fun HasPendingTasks.drainPendingTasks() = pendingTasksManager.runPendingTasks()
