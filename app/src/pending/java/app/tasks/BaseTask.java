/*
 * Abstract named task. Each instance gets its own TaskQueue and a started flag that begins false,
 * and subclasses implement execute.
 */
package app.tasks;

import app.performance.TaskQueue;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTask {
    public final String name;
    public final TaskQueue queue;
    public final AtomicBoolean started;

    public BaseTask(String name) {
        this.name = name;
        this.queue = new TaskQueue();
        this.started = new AtomicBoolean(false);
    }

    public abstract void execute();
}
