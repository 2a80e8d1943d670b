package app.tasks;

import shape.Gate;

import java.util.ArrayList;

public final class TaskRegistry {
    /**
     * Gate is built with 1. pending starts empty and is untyped.
     */
    public final Gate gate = new Gate(1);
    public final ArrayList pending = new ArrayList<>();
}
