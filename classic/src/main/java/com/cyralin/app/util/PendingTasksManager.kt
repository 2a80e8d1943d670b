/*
 * Runs each task at once when its condition holds and otherwise queues it. runPendingTasks runs
 * the queued tasks in insertion order, then clears them.
 */
package com.cyralin.app.util

class PendingTasksManager(private val maxTasks: Int = 0) {
    private val pendingTasks = mutableListOf<() -> Unit>()

    private fun addTask(task: () -> Unit) {
        // A maxTasks of 0 means no cap; once the cap is reached, further tasks are dropped.
        if (maxTasks == 0 || pendingTasks.size < maxTasks) {
            pendingTasks += task
        }
    }

    private fun clearTasks() {
        pendingTasks.clear()
    }

    fun runPendingTasks() {
        for (task in pendingTasks) {
            task()
        }
        clearTasks()
    }

    fun runOrQueue(condition: Boolean, task: () -> Unit) {
        if (condition) {
            task()
        } else {
            addTask(task)
        }
    }
}
