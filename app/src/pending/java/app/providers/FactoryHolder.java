package app.providers;

import converters.Factory;

public abstract class FactoryHolder {
    /**
     * One Factory created at class initialization and shared by every reader.
     */
    public static final Factory instance = new Factory();
}
